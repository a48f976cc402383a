// Stands for ExoPlayer's player implementation (com.google.android.exoplayer2.ExoPlayerImpl) under its
// shortened name: f is the player that its listeners are told about; u0_2 its playback info, G the
// operations still awaiting acknowledgement, I/H a pending position discontinuity and its reason, J
// the pending play-when-ready change reason, v0_2/w0 the masked window index and position (ms), n_3
// its scratch period, o the snapshots of its media sources (d_2: uid and timeline b); D(...) takes on
// new playback info (updatePlaybackInfo); Q is its playlist's metadata.
package com.google.android.exoplayer2

import com.google.android.exoplayer2.source.MediaPeriodId

class o0(@JvmField val f: Player) {
    @JvmField
    var u0_2 = PlaybackInfo(Timeline(), MediaPeriodId(Any(), -1), 0L, 0L)
    @JvmField
    var Q = MediaMetadata()
    @JvmField
    var G = 0
    @JvmField
    var H = 0
    @JvmField
    var I = false
    @JvmField
    var J = 0
    @JvmField
    var v0_2 = -1
    @JvmField
    var w0 = 0L
    @JvmField
    val n_3 = Timeline.Period()
    @JvmField
    val o = ArrayList<d_2>()

    class d_2(@JvmField val a: Any, @JvmField var b: Timeline)

    fun D(
        playbackInfo: PlaybackInfo,
        timelineChangeReason: Int,
        playWhenReadyChangeReason: Int,
        positionDiscontinuity: Boolean,
        discontinuityReason: Int,
        discontinuityWindowStartPositionUs: Long,
        oldMaskingMediaItemIndex: Int,
        repeatCurrentMediaItem: Boolean
    ) {
        u0_2 = playbackInfo
    }
}
