package com.zomato.ui.atomiclib.utils.video.toro

import com.google.android.exoplayer2.C
import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.BaseVideoVM

/**
 * Drives one [Playable]'s player for the video view models and tells the registered ones when
 * playback starts or stops.
 */
class PlayerWrapper(val playable: Playable) {

    /** The view models that follow this player. */
    class EventListeners {
        val listeners: MutableList<BaseVideoVM> = mutableListOf()
    }

    val eventListeners = EventListeners()

    fun isPlaying(): Boolean = playable.player?.isPlaying == true

    fun getLatestPlaybackInfo(): PlaybackInfo = PlaybackInfo(playable.player?.currentPosition ?: 0L)

    fun getDuration(): Long = playable.player?.duration ?: C.TIME_UNSET

    fun seekTo(positionMs: Long) {
        playable.player?.seekTo(positionMs)
    }

    fun setVolume(volume: Float) {
        playable.player?.volume = volume
    }

    fun getVolume(): Float = playable.player?.volume ?: 0f

    fun play() {
        val player = playable.player ?: return
        player.play()
        if (player.playWhenReady) eventListeners.listeners.toList().forEach { it.onPlayerResumed() }
    }

    fun pause() {
        val player = playable.player ?: return
        player.pause()
        eventListeners.listeners.toList().forEach { it.onPlaybackStopped() }
    }

    /** Stops for good: the player is released and dropped, and no one is told any more. */
    fun release() {
        playable.player?.release()
        playable.player = null
        eventListeners.listeners.clear()
    }
}
