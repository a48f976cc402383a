// Stands for ExoPlayer's AnalyticsListener (com.google.android.exoplayer2.analytics.AnalyticsListener) under its
// shortened name: the player's events, each with the event time ([a_2]) where it has one.
package com.google.android.exoplayer2.analytics;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Player.c_2;
import com.google.android.exoplayer2.a2;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.l1;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.source.t;
import com.google.android.exoplayer2.video.n;
import java.io.IOException;
import java.util.Set;

public interface b_2 {
    /** When an event happened (AnalyticsListener.EventTime): the real time in ms. */
    final class a_2 {
        public final long realtimeMs;

        public a_2(long realtimeMs) {
            this.realtimeMs = realtimeMs;
        }
    }

    /** The events of one player callback (AnalyticsListener.Events): their flags. */
    final class b_3 {
        public final Set<Integer> flags;

        public b_3(Set<Integer> flags) {
            this.flags = flags;
        }
    }

    void B(a_2 eventTime);
    void H();
    void g0();
    void n0();
    void D(a_2 eventTime, AudioAttributes audioAttributes);
    void A(a_2 eventTime, int bytesLoaded, long bytesExpected, long elapsedMs);
    void W(a_2 eventTime, int totalDroppedFrames);
    void a0(a_2 eventTime, a2 playbackParameters);
    void r();
    void p();
    void j0(a_2 eventTime, n videoSize);
    void F();
    void f(a_2 eventTime);
    void V(Player player, b_3 events);
    void J(a_2 eventTime, t mediaLoadData);
    void G(a_2 eventTime, boolean shuffleModeEnabled);
    void I(a_2 eventTime, t mediaLoadData);
    void i();
    void s();
    void e0(a_2 eventTime, int value, long first, long second);
    void s0(a_2 eventTime, boolean isLoading);
    void m(a_2 eventTime, boolean enabled);
    void d();
    void E(a_2 eventTime, Object output);
    void K(int i, a_2 eventTime);
    void P(a_2 eventTime, String decoderName);
    void c();
    void c0(a_2 eventTime);
    void d0();
    void L();
    void U(a_2 eventTime, String decoderName);
    void z(int value, a_2 eventTime, boolean playing);
    void b();
    void t0();
    void M(int reason, c_2 oldPosition, c_2 newPosition, a_2 eventTime);
    void o0();
    void q0();
    void T(a_2 eventTime, t mediaLoadData, IOException error);
    void m0(a_2 eventTime, float audioVolume);
    void Y(a_2 eventTime, int state);
    void N();
    void g(a_2 eventTime, int positionMs);
    void Z();
    void a();
    void h(a_2 eventTime, Metadata metadata);
    void h0(a_2 eventTime, int state);
    void l0(a_2 eventTime);
    void k(a_2 eventTime, String decoderName);
    void S(a_2 eventTime, Exception audioSinkError);
    void o(a_2 eventTime, boolean playWhenReady);
    void y(a_2 eventTime);
    void e(a_2 eventTime);
    void q();
    void O();
    void X(a_2 eventTime, int positionMs, int contentPositionMs);
    void j(a_2 eventTime, int contentPositionMs);
    void C();
    void v();
    void Q(a_2 eventTime, int videoFrameProcessingOffsetUs);
    void x(a_2 eventTime, PlaybackException error);
    void n();
    void l(a_2 eventTime, Format format);
    void k0(a_2 eventTime, Format format);
    void R();
    void r0();
    void f0(a_2 eventTime, l1 tracks);
    void w();
    void i0(a_2 eventTime, int value);
    void u(a_2 eventTime);
    void t(a_2 eventTime, DecoderCounters decoderCounters);
    void b0();
    void p0(a_2 eventTime, String s);
}
