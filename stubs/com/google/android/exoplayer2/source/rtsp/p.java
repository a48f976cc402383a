// Stands for ExoPlayer's RtspRequest under its shortened name: a URI, b method code (see m), c
// headers, d body.
package com.google.android.exoplayer2.source.rtsp;

import android.net.Uri;

public final class p {
    public final Uri a;
    public final int b;
    public final RtspHeaders c;
    public final String d;

    public p(Uri uri, int method, RtspHeaders headers, String body) {
        this.a = uri;
        this.b = method;
        this.c = headers;
        this.d = body;
    }
}
