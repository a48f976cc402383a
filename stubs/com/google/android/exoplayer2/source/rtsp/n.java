// Stands for ExoPlayer's RtspOptionsResponse under its shortened name: an OPTIONS reply's status and
// the method codes the server offers.
package com.google.android.exoplayer2.source.rtsp;

import com.google.common.collect.ImmutableList;
import java.util.List;

public final class n {
    public final int a;
    public final ImmutableList<Integer> b;

    public n(int status, List<Integer> supportedMethods) {
        this.a = status;
        this.b = ImmutableList.copyOf(supportedMethods);
    }
}
