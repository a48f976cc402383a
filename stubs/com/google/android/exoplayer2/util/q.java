// Stands for ExoPlayer's listener set (com.google.android.exoplayer2.util.ListenerSet) under its
// shortened name: a_2 is an event that each of the set's listeners gets.
package com.google.android.exoplayer2.util;

public final class q {
    private q() {}

    public interface a_2<T> {
        void invoke(T listener);
    }
}
