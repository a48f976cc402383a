// Stands for ExoPlayer's RtspMediaPeriod under its shortened name: what the session gave it (b: the
// description) or why it failed (a). a_2 is its listener of the session.
package com.google.android.exoplayer2.source.rtsp;

import java.io.IOException;

public final class k_2 {
    public IOException a;
    public SessionDescription b;
    public boolean prepared;

    /** Finishes preparing once the session gave its description or failed. */
    public static void a(k_2 period) {
        if (period.b != null || period.a != null) period.prepared = true;
    }

    public static final class a_2 implements i_2.Listener {
        public final k_2 this$0;

        public a_2(k_2 period) {
            this.this$0 = period;
        }

        @Override
        public void b(SessionDescription sessionDescription) {
            this$0.b = sessionDescription;
        }

        @Override
        public void c(String message, Throwable cause) {
            this$0.a = cause == null ? new RtspMediaSource.RtspPlaybackException(message) : new RtspMediaSource.RtspPlaybackException(cause);
        }

        @Override
        public void a(RtspMediaSource.RtspPlaybackException error) {
            this$0.a = error;
        }
    }
}
