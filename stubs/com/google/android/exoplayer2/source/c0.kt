// Stands for a media period of ExoPlayer's source package under its shortened name (c0): F is the
// flag that a task posted on its playback thread raises, which its next loading step reads; y() is
// its posted step that ends the preparation (v) once the media's tracks are known (onPrepared hears
// it once). M is set once the period is released; q is the callback that a(period) asks to go on
// loading. The stream gives its seek map y, duration z (µs), live flag A and data type B; r is the
// stream's ICY headers (null: none) and g the source told of the duration.
package com.google.android.exoplayer2.source

import com.google.android.exoplayer2.extractor.o

class c0 {
    @Volatile
    @JvmField
    var F: Boolean = false

    var tracksKnown = false
    var v = false
        private set
    var onPrepared: Runnable? = null

    @JvmField
    var r: Any? = null
    @JvmField
    var y: o? = null
    @JvmField
    var z: Long = -9223372036854775807L
    @JvmField
    var A = false
    @JvmField
    var B = 1
    @JvmField
    var g: d0? = null

    @JvmField
    var M = false
    lateinit var q: Callback

    fun interface Callback {
        fun a(period: c0)
    }

    fun y() {
        if (v || !tracksKnown) return
        v = true
        onPrepared?.run()
    }
}
