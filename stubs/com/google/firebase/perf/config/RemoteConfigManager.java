// Stands for Firebase Performance's remote config manager (com.google.firebase.perf.config.RemoteConfigManager):
// a(manager, activated) is told whether the fetched config values were activated.
package com.google.firebase.perf.config;

public final class RemoteConfigManager {
    /** Whether the last fetched values were activated (null: none fetched yet). */
    public Boolean lastActivated;

    public static void a(RemoteConfigManager manager, Boolean activated) {
        manager.lastActivated = activated;
    }
}
