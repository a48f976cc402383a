// Stands for Firebase Crashlytics (com.google.firebase.crashlytics.FirebaseCrashlytics) under its
// shortened name: a() is its instance, a its core, whose g is the controller.
package com.google.firebase.crashlytics;

import com.google.firebase.crashlytics.internal.common.CrashlyticsController;

public final class f_2 {
    private static final f_2 INSTANCE = new f_2();

    public final Core a = new Core();

    public static f_2 a() {
        return INSTANCE;
    }

    public static final class Core {
        public final CrashlyticsController g = new CrashlyticsController();
    }
}
