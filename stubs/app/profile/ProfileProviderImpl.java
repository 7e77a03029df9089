// Stand-in for androidx.webkit's internal ProfileStoreImpl, as the webkit copy app.bridge.ProfileProvider calls it; hands on to androidx.webkit.ProfileStore.
package app.profile;

import androidx.webkit.Profile;
import androidx.webkit.ProfileStore;

import app.bridge.ProfileProvider;

public final class ProfileProviderImpl implements ProfileProvider {
    private static ProfileProviderImpl instance;

    private ProfileProviderImpl() {
    }

    public static synchronized ProfileProvider getInstance() {
        if (instance == null) {
            instance = new ProfileProviderImpl();
        }
        return instance;
    }

    @Override
    public Profile getOrCreateProfile(String profileKey) {
        return ProfileStore.getInstance().getOrCreateProfile(profileKey);
    }
}
