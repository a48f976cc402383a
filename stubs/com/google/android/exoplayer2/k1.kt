// Stands for ExoPlayer's playback state (PlaybackInfo) under its shortened name: i is the track
// selector's result for what plays now, e the player's state (a Player.STATE_ value) and f the
// error that stopped it (null while none),
// n its playback speed and pitch, l whether it should play when ready; k() whether it plays now.
package com.google.android.exoplayer2

import com.google.android.exoplayer2.trackselection.TrackSelectorResult

class k1(
    @JvmField val i: TrackSelectorResult,
    @JvmField val e: Int = Player.STATE_IDLE,
    @JvmField val f: PlaybackException? = null,
    @JvmField val n: l1 = l1(1.0f, 1.0f),
    @JvmField val l: Boolean = false,
) {
    fun k(): Boolean = e == Player.STATE_READY && l
}
