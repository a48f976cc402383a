// Stands for ExoPlayer's MediaCodecSelector under its shortened name (com.google.android.exoplayer2.mediacodec.k_2):
// a gives the decoders to try for a MIME type.
package com.google.android.exoplayer2.mediacodec

fun interface k_2 {
    @Throws(MediaCodecUtil.DecoderQueryException::class)
    fun a(mimeType: String?, requiresSecureDecoder: Boolean, requiresTunnelingDecoder: Boolean): MutableList<j_2>
}
