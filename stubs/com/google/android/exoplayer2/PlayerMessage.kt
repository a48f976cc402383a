// Stands for ExoPlayer's player message (com.google.android.exoplayer2.PlayerMessage): a payload of
// a type for a target, marked processed once delivered.
package com.google.android.exoplayer2

class PlayerMessage(val target: Target, val type: Int, val payload: Any?) {

    interface Target {
        @Throws(ExoPlaybackException::class)
        fun handleMessage(messageType: Int, message: Any?)
    }

    @Volatile
    var isProcessed = false
        private set
    @Volatile
    var isDelivered = false
        private set

    @Synchronized
    fun markAsProcessed(isDelivered: Boolean) {
        this.isDelivered = this.isDelivered or isDelivered
        isProcessed = true
    }
}
