// Stands for ExoPlayer's player message (com.google.android.exoplayer2.PlayerMessage): a payload of
// a type for a target.
package com.google.android.exoplayer2

class PlayerMessage(val target: Target, val type: Int, val payload: Any?) {

    interface Target {
        @Throws(ExoPlaybackException::class)
        fun handleMessage(messageType: Int, message: Any?)
    }

    /** Set once the message is canceled; a canceled message is not delivered to its target. */
    var isCanceled: Boolean = false

    /** Called once the target has handled the message; nothing here waits on it. */
    fun markAsProcessed(isDelivered: Boolean) = Unit
}
