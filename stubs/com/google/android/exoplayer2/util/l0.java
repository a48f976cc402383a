// Stands for ExoPlayer's Util (com.google.android.exoplayer2.util.Util) under its shortened name:
// a is SDK_INT (the device's API level), p(format, args) is formatInvariant (String.format in Locale.US).
package com.google.android.exoplayer2.util;

import android.os.Build;
import java.util.Locale;

public final class l0 {
    public static final int a = Build.VERSION.SDK_INT;

    private l0() {}

    public static String p(String format, Object... args) {
        return String.format(Locale.US, format, args);
    }
}
