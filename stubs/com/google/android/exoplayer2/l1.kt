// Stands for ExoPlayer's PlaybackParameters under the shortened name l1: a playback speed and pitch
// (1.0f each is normal), e and f are their Bundle keys. The analytics listener also hands one.
package com.google.android.exoplayer2

class l1(@JvmField val speed: Float, @JvmField val pitch: Float) : h_2 {
    companion object {
        @JvmField
        val e = "0"

        @JvmField
        val f = "1"
    }
}
