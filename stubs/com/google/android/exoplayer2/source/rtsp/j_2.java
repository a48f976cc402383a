// Stands for ExoPlayer's RtspDescribeResponse under its shortened name: the headers, status and
// session description of a DESCRIBE reply.
package com.google.android.exoplayer2.source.rtsp;

public final class j_2 {
    public final RtspHeaders a;
    public final int b;
    public final SessionDescription c;

    public j_2(RtspHeaders headers, int status, SessionDescription sessionDescription) {
        this.a = headers;
        this.b = status;
        this.c = sessionDescription;
    }
}
