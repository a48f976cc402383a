// Stands for ExoPlayer's video renderer listener (com.google.android.exoplayer2.video): [v3] is its
// "video disabled" callback and [Q] its "decoder released" one (the decoder's name), [w2] its codec error one; the
// dispatcher forwards to listener [b].
package com.google.android.exoplayer2.video

import com.google.android.exoplayer2.decoder.DecoderCounters

interface VideoRendererEventListener {
    fun v3(counters: DecoderCounters)

    fun Q(decoderName: String?)

    fun w2(error: Exception)

    class EventDispatcher(@JvmField val b: VideoRendererEventListener)
}
