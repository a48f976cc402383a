// Stands for ExoPlayer's playback error (com.google.android.exoplayer2.ExoPlaybackException).
package com.google.android.exoplayer2

class ExoPlaybackException(message: String?, cause: Throwable? = null) : Exception(message, cause)
