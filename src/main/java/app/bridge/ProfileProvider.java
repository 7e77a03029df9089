/*
 * Entry point for getting or creating an androidx.webkit Profile by key.
 */
package app.bridge;

import androidx.webkit.Profile;

import app.profile.FeatureSupport;
import app.profile.ProfileProviderImpl;

public interface ProfileProvider {

    static ProfileProvider getInstance() {
        // When the profile feature is unsupported, the exception from FeatureSupport is thrown
        // before ProfileProviderImpl is touched.
        if (!FeatureSupport.PROFILE.isSupported()) {
            throw FeatureSupport.unsupportedOperationException();
        }
        return ProfileProviderImpl.getInstance();
    }

    Profile getOrCreateProfile(String profileKey);
}
