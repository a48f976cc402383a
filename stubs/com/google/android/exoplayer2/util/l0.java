// Stands for ExoPlayer's Util (com.google.android.exoplayer2.util.Util) under its shortened name:
// p(format, args) is formatInvariant (String.format in Locale.US).
package com.google.android.exoplayer2.util;

import java.util.Locale;

public final class l0 {
    private l0() {}

    public static String p(String format, Object... args) {
        return String.format(Locale.US, format, args);
    }
}
