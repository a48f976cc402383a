// Stands for ExoPlayer's SubtitleDecoderFactory under its shortened name: b(format) tells whether a
// decoder exists for the format's MIME type, a(format) makes one; a (the companion's) is the default
// factory, which knows ExoPlayer's subtitle formats.
package com.google.android.exoplayer2.text

import com.google.android.exoplayer2.Format

interface f_2 {
    fun b(format: Format): Boolean

    fun a(format: Format): SubtitleDecoder

    /** A decoder of subtitles of [mimeType]. */
    class SubtitleDecoder(val mimeType: String)

    companion object {
        @JvmField
        val a: f_2 = object : f_2 {
            private val supported = setOf(
                "text/vtt", "text/x-ssa", "application/ttml+xml", "application/x-mp4-vtt", "application/x-subrip",
                "application/x-quicktime-tx3g", "application/cea-608", "application/x-mp4-cea-608",
                "application/cea-708", "application/dvbsubs", "application/pgs"
            )

            override fun b(format: Format) = format.sampleMimeType in supported

            override fun a(format: Format): SubtitleDecoder {
                require(b(format)) { "Attempted to create decoder for unsupported MIME type: " + format.sampleMimeType }
                return SubtitleDecoder(format.sampleMimeType!!)
            }
        }
    }
}
