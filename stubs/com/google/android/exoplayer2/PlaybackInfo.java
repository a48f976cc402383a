// Stands for ExoPlayer's PlaybackInfo: a its timeline, b the period in play, d the position asked for
// in that period (us), r the playing position (us).
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.source.MediaPeriodId;

public final class PlaybackInfo {
    public final Timeline a;
    public final MediaPeriodId b;
    public final long d;
    public final long r;

    public PlaybackInfo(Timeline a, MediaPeriodId b, long d, long r) {
        this.a = a;
        this.b = b;
        this.d = d;
        this.r = r;
    }
}
