// Stand-in for Firebase Performance's RemoteConfigManager (not served as a jar): the one shared
// instance; no remote configuration is fetched.
package com.google.firebase.perf.config;

public class RemoteConfigManager {
    private static final RemoteConfigManager INSTANCE = new RemoteConfigManager();

    private RemoteConfigManager() {
    }

    public static RemoteConfigManager getInstance() {
        return INSTANCE;
    }
}
