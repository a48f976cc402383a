// Stands for ExoPlayer's playback error (com.google.android.exoplayer2.PlaybackException): its error code.
package com.google.android.exoplayer2

open class PlaybackException(message: String?, cause: Throwable?, @JvmField val errorCode: Int) : Exception(message, cause)
