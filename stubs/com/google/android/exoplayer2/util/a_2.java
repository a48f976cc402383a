// Stands for ExoPlayer's Assertions (com.google.android.exoplayer2.util.Assertions) under its
// shortened name: b(expression) and f(expression) are checkState.
package com.google.android.exoplayer2.util;

public final class a_2 {
    private a_2() {}

    public static void b(boolean expression) {
        if (!expression) throw new IllegalStateException();
    }

    public static void f(boolean expression) {
        b(expression);
    }
}
