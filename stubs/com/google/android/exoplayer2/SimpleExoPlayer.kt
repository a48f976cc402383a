// Stands for ExoPlayer's SimpleExoPlayer: a player that keeps its state (media, playing, position,
// volume) without decoding anything; a released player plays no more.
package com.google.android.exoplayer2

import com.google.android.exoplayer2.trackselection.TrackSelectionParameters

class SimpleExoPlayer : ExoPlayer {

    /** The media being played; null until one is set. */
    var mediaUri: String? = null
        private set

    var isReleased = false
        private set

    private var position = 0L

    override var playWhenReady = false

    /** How playback repeats once the media ends (a Player.REPEAT_MODE_ value). */
    var repeatMode = Player.REPEAT_MODE_OFF

    override val isPlaying: Boolean
        get() = playWhenReady && mediaUri != null && !isReleased

    override val currentPosition: Long
        get() = position

    /** Nothing is decoded, so nothing lies buffered beyond the current position. */
    override val bufferedPosition: Long
        get() = position

    /** Not known without decoding the media. */
    override val duration: Long
        get() = C.TIME_UNSET

    override var volume = 1f
        set(value) {
            field = value.coerceIn(0f, 1f)
        }

    fun setMediaUri(uri: String?) {
        mediaUri = uri
        position = 0L
    }

    override fun play() {
        if (!isReleased) playWhenReady = true
    }

    override fun pause() {
        playWhenReady = false
    }

    override fun seekTo(positionMs: Long) {
        if (!isReleased) position = positionMs.coerceAtLeast(0L)
    }

    /** Every command can run until the player is released. */
    override fun isCommandAvailable(command: Int): Boolean = !isReleased

    override var trackSelectionParameters = TrackSelectionParameters()

    override fun release() {
        isReleased = true
        playWhenReady = false
    }
}
