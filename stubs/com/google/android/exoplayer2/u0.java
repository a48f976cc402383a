// Stands for ExoPlayer's player (com.google.android.exoplayer2.ExoPlayerImpl's listener side) under its
// shortened name: e_2 is the type of the events it hands to its listener set (the device info's change).
package com.google.android.exoplayer2;

public final class u0 {
    private u0() {}

    public interface e_2 {}
}
