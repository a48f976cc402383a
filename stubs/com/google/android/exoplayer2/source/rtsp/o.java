// Stands for ExoPlayer's RtspPlayResponse under its shortened name: a PLAY reply's status, session
// timing and the tracks' RTP info.
package com.google.android.exoplayer2.source.rtsp;

import com.google.common.collect.ImmutableList;
import java.util.List;

public final class o {
    public final int a;
    public final r b;
    public final ImmutableList<t> c;

    public o(int status, r sessionTiming, List<t> trackTimingList) {
        this.a = status;
        this.b = sessionTiming;
        this.c = ImmutableList.copyOf(trackTimingList);
    }
}
