// Stands for Firestore's logger (com.google.firebase.firestore.util.Logger): a(tag, format, args)
// logs a debug line (debug: its full name; warn logs a warning); c() tells whether debug logging is on (debugEnabled, off unless set).
package com.google.firebase.firestore.util;

import android.util.Log;

public final class Logger {
    public static void a(String tag, String format, Object... args) {
        Log.d("Firestore", tag + ": " + String.format(format, args));
    }

    public static void debug(String tag, String format, Object... args) {
        a(tag, format, args);
    }

    public static void warn(String tag, String format, Object... args) {
        Log.w("Firestore", tag + ": " + String.format(format, args));
    }

    public static volatile boolean debugEnabled = false;

    public static boolean c() {
        return debugEnabled;
    }
}
