// Stands for ExoPlayer's Player interface: the members the app's video view models call.
package com.google.android.exoplayer2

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
}
