// Stands for ExoPlayer's MediaCodecInfo under its shortened name: a decoder's name (a) and MIME type
// (b); c() tells whether it decodes a format (here: every format of its MIME type or alternative MIME type).
package com.google.android.exoplayer2.mediacodec

import com.google.android.exoplayer2.Format

class j_2(@JvmField val a: String, @JvmField val b: String) {
    fun c(format: Format, throwOnError: Boolean): Boolean = format.sampleMimeType == b || MediaCodecUtil.b(format) == b
}
