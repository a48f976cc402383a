// Stands for ExoPlayer's progressive media source (com.google.android.exoplayer2.source, shortened
// name d0): c(durationUs, isSeekable, isLive) tells it what its period found of the media.
package com.google.android.exoplayer2.source

class d0 {
    var durationUs = -9223372036854775807L
        private set
    var isSeekable = false
        private set
    var isLive = false
        private set

    fun c(durationUs: Long, isSeekable: Boolean, isLive: Boolean) {
        this.durationUs = durationUs
        this.isSeekable = isSeekable
        this.isLive = isLive
    }
}
