// Stands for Firestore's logger (com.google.firebase.firestore.util.Logger): a(tag, format, args)
// logs a debug line.
package com.google.firebase.firestore.util;

import android.util.Log;

public final class Logger {
    public static void a(String tag, String format, Object... args) {
        Log.d("Firestore", tag + ": " + String.format(format, args));
    }
}
