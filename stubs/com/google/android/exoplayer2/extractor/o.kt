// Stands for ExoPlayer's SeekMap (com.google.android.exoplayer2.extractor, shortened name o): i() is
// the media's duration (µs), d() whether it can seek; b_2 is the map of media that can't seek.
package com.google.android.exoplayer2.extractor

interface o {
    fun i(): Long

    fun d(): Boolean

    class b_2(private val durationUs: Long) : o {
        override fun i(): Long = durationUs

        override fun d(): Boolean = false
    }
}
