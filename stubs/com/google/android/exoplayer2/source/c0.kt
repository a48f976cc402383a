// Stands for a media period of ExoPlayer's source package under its shortened name (c0): F is the
// flag that a task posted on its playback thread raises, which its next loading step reads; y() is
// its posted step that ends the preparation once the media's tracks are known (onPrepared hears it once).
package com.google.android.exoplayer2.source

class c0 {
    @Volatile
    @JvmField
    var F: Boolean = false

    var tracksKnown = false
    var isPrepared = false
        private set
    var onPrepared: Runnable? = null

    fun y() {
        if (isPrepared || !tracksKnown) return
        isPrepared = true
        onPrepared?.run()
    }
}
