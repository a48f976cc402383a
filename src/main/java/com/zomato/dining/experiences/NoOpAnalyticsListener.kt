/*
 * Implements b_2 with empty-bodied overrides, so each callback returns at once without reading its
 * arguments. ExperienceMediaVideoVM registers a new instance with the collector it builds for each
 * player helper. The class has no fields, so an instance keeps no state between calls and the
 * order in which callbacks arrive makes no difference.
 */
package com.zomato.dining.experiences

import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Player.c_2
import com.google.android.exoplayer2.a2
import com.google.android.exoplayer2.analytics.b_2
import com.google.android.exoplayer2.analytics.b_2.a_2
import com.google.android.exoplayer2.analytics.b_2.b_3
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.decoder.DecoderCounters
import com.google.android.exoplayer2.l1
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.exoplayer2.source.t
import com.google.android.exoplayer2.video.n
import java.io.IOException

class NoOpAnalyticsListener : b_2 {
    override fun B(eventTime: a_2) {

    }

    override fun H() {

    }

    override fun g0() {

    }

    override fun n0() {

    }

    override fun D(eventTime: a_2, audioAttributes: AudioAttributes) {

    }

    override fun A(eventTime: a_2, bytesLoaded: Int, bytesExpected: Long, elapsedMs: Long) {

    }

    override fun W(eventTime: a_2, totalDroppedFrames: Int) {

    }

    override fun a0(eventTime: a_2, playbackParameters: a2) {

    }

    override fun r() {

    }

    override fun p() {

    }

    override fun j0(eventTime: a_2, videoSize: n) {

    }

    override fun F() {

    }

    override fun f(eventTime: a_2) {

    }

    /**
     * The Player and event set passed here are not kept, so no reference to the player outlives
     * the call.
     */
    override fun V(player: Player, events: b_3) {

    }

    override fun J(eventTime: a_2, mediaLoadData: t) {

    }

    override fun G(eventTime: a_2, shuffleModeEnabled: Boolean) {

    }

    override fun I(eventTime: a_2, mediaLoadData: t) {

    }

    override fun i() {

    }

    override fun s() {

    }

    /**
     * value, first and second are accepted and dropped; with no fields, nothing is counted or
     * summed across calls.
     */
    override fun e0(eventTime: a_2, value: Int, first: Long, second: Long) {

    }

    override fun s0(eventTime: a_2, isLoading: Boolean) {

    }

    override fun m(eventTime: a_2, enabled: Boolean) {

    }

    override fun d() {

    }

    override fun E(eventTime: a_2, output: Any) {

    }

    override fun K(i: Int, eventTime: a_2) {

    }

    override fun P(eventTime: a_2, decoderName: String) {

    }

    override fun c() {

    }

    override fun c0(eventTime: a_2) {

    }

    override fun d0() {

    }

    override fun L() {

    }

    override fun U(eventTime: a_2, decoderName: String) {

    }

    override fun z(value: Int, eventTime: a_2, playing: Boolean) {

    }

    override fun b() {

    }

    override fun t0() {

    }

    /**
     * The reason and both positions are ignored, so a position change has no side effect through
     * this listener.
     */
    override fun M(reason: Int, oldPosition: c_2, newPosition: c_2, eventTime: a_2) {

    }

    override fun o0() {

    }

    override fun q0() {

    }

    /**
     * The IOException passed here is neither logged nor rethrown, so it never surfaces through
     * this listener.
     */
    override fun T(eventTime: a_2, mediaLoadData: t, error: IOException) {

    }

    override fun m0(eventTime: a_2, audioVolume: Float) {

    }

    override fun Y(eventTime: a_2, state: Int) {

    }

    override fun N() {

    }

    override fun g(eventTime: a_2, positionMs: Int) {

    }

    override fun Z() {

    }

    override fun a() {

    }

    override fun h(eventTime: a_2, metadata: Metadata) {

    }

    override fun h0(eventTime: a_2, state: Int) {

    }

    override fun l0(eventTime: a_2) {

    }

    override fun k(eventTime: a_2, decoderName: String) {

    }

    /**
     * The audioSinkError is swallowed in the same way, with no effect.
     */
    override fun S(eventTime: a_2, audioSinkError: Exception) {

    }

    override fun o(eventTime: a_2, playWhenReady: Boolean) {

    }

    override fun y(eventTime: a_2) {

    }

    override fun e(eventTime: a_2) {

    }

    override fun q() {

    }

    override fun O() {

    }

    override fun X(eventTime: a_2, positionMs: Int, contentPositionMs: Int) {

    }

    override fun j(eventTime: a_2, contentPositionMs: Int) {

    }

    override fun C() {

    }

    override fun v() {

    }

    override fun Q(eventTime: a_2, videoFrameProcessingOffsetUs: Int) {

    }

    /**
     * The PlaybackException is ignored too; this call does not touch the retry count used by
     * ExperienceMediaVideoVM.handlePlayerError.
     */
    override fun x(eventTime: a_2, error: PlaybackException) {

    }

    override fun n() {

    }

    override fun l(eventTime: a_2, format: Format) {

    }

    override fun k0(eventTime: a_2, format: Format) {

    }

    override fun R() {

    }

    override fun r0() {

    }

    /**
     * The tracks object is neither stored nor inspected.
     */
    override fun f0(eventTime: a_2, tracks: l1) {

    }

    override fun w() {

    }

    override fun i0(eventTime: a_2, value: Int) {

    }

    override fun u(eventTime: a_2) {

    }

    override fun t(eventTime: a_2, decoderCounters: DecoderCounters) {

    }

    override fun b0() {

    }

    /**
     * The String is dropped as well; like every other override, this one returns without side
     * effects.
     */
    override fun p0(eventTime: a_2, s: String) {

    }

}
