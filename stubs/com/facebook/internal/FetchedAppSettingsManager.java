// Stands for the Facebook SDK's app settings manager (com.facebook.internal.FetchedAppSettingsManager):
// a is its instance; a_2 is a request for the settings, whose b() (or onSuccess(), once they are
// fetched) hands them to its callback.
package com.facebook.internal;

public final class FetchedAppSettingsManager {
    public static final FetchedAppSettingsManager a = new FetchedAppSettingsManager();

    public static final class a_2 {
        private final Runnable callback;

        public a_2(Runnable callback) {
            this.callback = callback;
        }

        public void b() {
            callback.run();
        }

        public void onSuccess() {
            callback.run();
        }
    }
}
