// Stands for ExoPlayer's MediaCodecUtil: f_2 scores a decoder (ScoreProvider, 0: not usable), b()
// is a format's alternative MIME type (Dolby Atmos E-AC3 plays on an E-AC3 decoder).
package com.google.android.exoplayer2.mediacodec

import com.google.android.exoplayer2.Format

object MediaCodecUtil {
    fun interface f_2<T> {
        fun e(t: T): Int
    }

    @JvmStatic
    fun b(format: Format): String? = if (format.sampleMimeType == "audio/eac3-joc") "audio/eac3" else null
}
