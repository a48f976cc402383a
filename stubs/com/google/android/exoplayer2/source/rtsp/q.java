// Stands for ExoPlayer's RtspResponse under its shortened name: a status, b headers, c body.
package com.google.android.exoplayer2.source.rtsp;

public final class q {
    public final int a;
    public final RtspHeaders b;
    public final String c;

    public q(int status, RtspHeaders headers, String body) {
        this.a = status;
        this.b = headers;
        this.c = body;
    }

    public q(int status, RtspHeaders headers) {
        this(status, headers, "");
    }
}
