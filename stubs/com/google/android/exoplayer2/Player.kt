// Stands for ExoPlayer's Player interface: the members the app's video view models call.
package com.google.android.exoplayer2

import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.text.Cue
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters
import com.google.android.exoplayer2.util.FlagSet

interface Player {
    var playWhenReady: Boolean
    val isPlaying: Boolean
    val currentPosition: Long
    val bufferedPosition: Long
    val duration: Long
    var volume: Float
    fun play()
    fun pause()
    fun seekTo(positionMs: Long)
    fun release()

    /** Whether the player can run [command] (a Player.COMMAND_ value) now. */
    fun isCommandAvailable(command: Int): Boolean

    /** How the player picks its tracks (text, audio …). */
    var trackSelectionParameters: TrackSelectionParameters

    /** Hears the player's events (Player.Listener): the audio session it plays on changed. */
    interface Listener {
        fun onAudioSessionIdChanged(audioSessionId: Int)

        /** The playback speed and pitch changed (by default nothing is done with them). */
        fun onPlaybackParametersChanged(playbackParameters: l1) {}

        /** Whether the player plays now changed. */
        fun onIsPlayingChanged(isPlaying: Boolean) {}

        /** The size of the video played changed. */
        fun onVideoSizeChanged(videoSize: com.google.android.exoplayer2.video.n) {}

        /** Events happened on [player] (by default nothing is done with them). */
        fun onEvents(player: Player, events: Events) {}

        /** The subtitles shown changed (by default nothing is done with them). */
        fun onCues(cues: List<Cue>) {}
    }

    /** The events that happened in one iteration (Player.Events), as their flags. */
    class Events(val flags: FlagSet)

    /** Hears the player's events under the listener's shortened name (Player.EventListener): the tracks played changed, the error that stopped it, its new state, its error changed, its audio attributes. */
    interface b_2 {
        fun onTracksChanged(tracks: Tracks)

        fun onPlayerError(error: PlaybackException?)

        fun onPlaybackStateChanged(playbackState: Int)

        fun onPlayerErrorChanged(error: PlaybackException?)

        fun onAudioAttributesChanged(audioAttributes: AudioAttributes)

        /** The first video frame was drawn (by default nothing is done). */
        fun onRenderedFirstFrame() {}

        /** The metadata of what plays changed (by default nothing is done). */
        fun onMediaMetadataChanged(mediaMetadata: MediaMetadata) {}

        /** The playlist's metadata changed (by default nothing is done). */
        fun onPlaylistMetadataChanged(mediaMetadata: MediaMetadata) {}

        /** The device that plays (its volume range) changed (by default nothing is done). */
        fun onDeviceInfoChanged(deviceInfo: l_2) {}
    }

    /** A playback position (Player.PositionInfo): the item index and the position in it. */
    class c_2(@JvmField val mediaItemIndex: Int, @JvmField val positionMs: Long)

    companion object {
        const val STATE_IDLE = 1
        const val STATE_BUFFERING = 2
        const val STATE_READY = 3
        const val STATE_ENDED = 4

        /** How playback repeats (Player.REPEAT_MODE_): not at all, or the whole playlist. */
        const val REPEAT_MODE_OFF = 0
        const val REPEAT_MODE_ALL = 2
    }
}
