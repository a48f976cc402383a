// Stands for ExoPlayer's asynchronous MediaCodec callback (AsynchronousMediaCodecCallback) under
// its shortened names: a is its lock, k the flushes still pending, l whether it was shut down;
// a() ends a flush (the queued buffers are dropped), b(e) keeps an error for the player to throw.
package com.google.android.exoplayer2.mediacodec

class g_2 {
    @JvmField
    val a = Any()

    @JvmField
    var k: Long = 0L

    @JvmField
    var l: Boolean = false

    /** The buffers the codec handed over and that are not read yet. */
    val pendingBuffers = ArrayDeque<Int>()

    /** The error to throw at the player's next call. */
    var pendingError: IllegalStateException? = null
        private set

    fun a() {
        pendingBuffers.clear()
    }

    fun b(e: IllegalStateException) {
        pendingError = e
    }
}
