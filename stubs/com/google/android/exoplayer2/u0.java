// Stands for ExoPlayer's player (com.google.android.exoplayer2.ExoPlayerImpl's listener side) under its
// shortened name: e_2 is the type of the events it hands to its listener set (the device info's change);
// d_2 is an update of its playback info from the playback thread (PlaybackInfoUpdate): b the new info,
// c the operations it acknowledges, d/e a position discontinuity and its reason, f/g a play-when-ready
// change reason.
package com.google.android.exoplayer2;

public final class u0 {
    private u0() {}

    public interface e_2 {}

    public static final class d_2 {
        public PlaybackInfo b;
        public int c;
        public boolean d;
        public int e;
        public boolean f;
        public int g;

        public d_2(PlaybackInfo b) {
            this.b = b;
        }
    }
}
