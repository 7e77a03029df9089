// Stand-in for FirebaseRemoteConfig (Firebase Remote Config). Nothing is fetched from a server, and
// the app's code sets no defaults, so no key holds a value.
package com.google.firebase.remoteconfig;

public final class FirebaseRemoteConfig {
    /** What Firebase answers for a long key without a value. */
    public static final long DEFAULT_VALUE_FOR_LONG = 0L;
    private static FirebaseRemoteConfig instance;

    private FirebaseRemoteConfig() {
    }

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    public long getLong(String key) {
        return DEFAULT_VALUE_FOR_LONG;
    }
}
