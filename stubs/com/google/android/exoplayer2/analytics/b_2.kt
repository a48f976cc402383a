// Stands for ExoPlayer's AnalyticsListener (com.google.android.exoplayer2.analytics.AnalyticsListener) under its
// shortened name: the player's events, each with the event time ([a_2]) where it has one.
package com.google.android.exoplayer2.analytics

import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Player.c_2
import com.google.android.exoplayer2.a2
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.decoder.DecoderCounters
import com.google.android.exoplayer2.l1
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.exoplayer2.source.t
import com.google.android.exoplayer2.video.n
import java.io.IOException

interface b_2 {
    /** When an event happened (AnalyticsListener.EventTime): the real time in ms. */
    class a_2(@JvmField val realtimeMs: Long)

    /** The events of one player callback (AnalyticsListener.Events): their flags. */
    class b_3(@JvmField val flags: Set<Int>)

    fun B(eventTime: a_2)
    fun H()
    fun g0()
    fun n0()
    fun D(eventTime: a_2, audioAttributes: AudioAttributes)
    fun A(eventTime: a_2, bytesLoaded: Int, bytesExpected: Long, elapsedMs: Long)
    fun W(eventTime: a_2, totalDroppedFrames: Int)
    fun a0(eventTime: a_2, playbackParameters: a2)
    fun r()
    fun p()
    fun j0(eventTime: a_2, videoSize: n)
    fun F()
    fun f(eventTime: a_2)
    fun V(player: Player, events: b_3)
    fun J(eventTime: a_2, mediaLoadData: t)
    fun G(eventTime: a_2, shuffleModeEnabled: Boolean)
    fun I(eventTime: a_2, mediaLoadData: t)
    fun i()
    fun s()
    fun e0(eventTime: a_2, value: Int, first: Long, second: Long)
    fun s0(eventTime: a_2, isLoading: Boolean)
    fun m(eventTime: a_2, enabled: Boolean)
    fun d()
    fun E(eventTime: a_2, output: Any)
    fun K(i: Int, eventTime: a_2)
    fun P(eventTime: a_2, decoderName: String)
    fun c()
    fun c0(eventTime: a_2)
    fun d0()
    fun L()
    fun U(eventTime: a_2, decoderName: String)
    fun z(value: Int, eventTime: a_2, playing: Boolean)
    fun b()
    fun t0()
    fun M(reason: Int, oldPosition: c_2, newPosition: c_2, eventTime: a_2)
    fun o0()
    fun q0()
    fun T(eventTime: a_2, mediaLoadData: t, error: IOException)
    fun m0(eventTime: a_2, audioVolume: Float)
    fun Y(eventTime: a_2, state: Int)
    fun N()
    fun g(eventTime: a_2, positionMs: Int)
    fun Z()
    fun a()
    fun h(eventTime: a_2, metadata: Metadata)
    fun h0(eventTime: a_2, state: Int)
    fun l0(eventTime: a_2)
    fun k(eventTime: a_2, decoderName: String)
    fun S(eventTime: a_2, audioSinkError: Exception)
    fun o(eventTime: a_2, playWhenReady: Boolean)
    fun y(eventTime: a_2)
    fun e(eventTime: a_2)
    fun q()
    fun O()
    fun X(eventTime: a_2, positionMs: Int, contentPositionMs: Int)
    fun j(eventTime: a_2, contentPositionMs: Int)
    fun C()
    fun v()
    fun Q(eventTime: a_2, videoFrameProcessingOffsetUs: Int)
    fun x(eventTime: a_2, error: PlaybackException)
    fun n()
    fun l(eventTime: a_2, format: Format)
    fun k0(eventTime: a_2, format: Format)
    fun R()
    fun r0()
    fun f0(eventTime: a_2, tracks: l1)
    fun w()
    fun i0(eventTime: a_2, value: Int)
    fun u(eventTime: a_2)
    fun t(eventTime: a_2, decoderCounters: DecoderCounters)
    fun b0()
    fun p0(eventTime: a_2, s: String)
}
