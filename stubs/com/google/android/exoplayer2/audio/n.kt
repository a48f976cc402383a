// Stands for ExoPlayer's audio renderer listener (com.google.android.exoplayer2.audio.AudioRendererEventListener)
// under its shortened name: [J1] is its "audio disabled" callback, [H] its audio sink error callback, [A1] its audio codec error one; the dispatcher [a_2] forwards to listener [b].
package com.google.android.exoplayer2.audio

import com.google.android.exoplayer2.decoder.DecoderCounters

interface n {
    fun J1(counters: DecoderCounters?)

    fun H(error: Exception)

    fun A1(error: Exception)

    class a_2(@JvmField val b: n)
}
