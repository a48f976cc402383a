// Stands for Crashlytics' logger (com.google.firebase.crashlytics.internal.Logger) under its shortened name:
// c is the logger, a(level) tells whether messages at that android.util.Log level are logged (INFO and above).
package com.google.firebase.crashlytics.internal;

import android.util.Log;

public final class f_2 {
    public static final f_2 c = new f_2(Log.INFO);

    private final int minLevel;

    public f_2(int minLevel) {
        this.minLevel = minLevel;
    }

    public boolean a(int level) {
        return level >= minLevel;
    }
}
