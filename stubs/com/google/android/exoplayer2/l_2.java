// Stands for ExoPlayer's DeviceInfo (com.google.android.exoplayer2.DeviceInfo) under its shortened name:
// where the player plays (a: the playback type) and its volume range (b, c).
package com.google.android.exoplayer2;

public final class l_2 {
    public final int a;
    public final int b;
    public final int c;

    public l_2(int a, int b, int c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
