// Stands for ExoPlayer's RtspSetupResponse under its shortened name: a SETUP reply's status, its
// session and transport.
package com.google.android.exoplayer2.source.rtsp;

public final class s {
    public final int a;
    public final m.SessionHeader b;
    public final String c;

    public s(int status, m.SessionHeader sessionHeader, String transport) {
        this.a = status;
        this.b = sessionHeader;
        this.c = transport;
    }
}
