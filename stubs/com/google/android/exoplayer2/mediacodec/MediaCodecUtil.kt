// Stands for ExoPlayer's MediaCodecUtil: f_2 scores a decoder (ScoreProvider, 0: not usable), b()
// is a format's alternative MIME type (Dolby Atmos E-AC3 plays on an E-AC3 decoder), e() lists the
// device's decoders of a MIME type (with the secure / tunneled playback feature when asked), a is
// the pattern of a profile or level number in a codec string.
package com.google.android.exoplayer2.mediacodec

import android.media.MediaCodecInfo.CodecCapabilities
import android.media.MediaCodecList
import com.google.android.exoplayer2.Format
import java.util.regex.Pattern

object MediaCodecUtil {
    fun interface f_2<T> {
        fun e(t: T): Int
    }

    class DecoderQueryException(cause: Throwable) : Exception("Failed to query underlying media codecs", cause)

    @JvmField
    val a: Pattern = Pattern.compile("^\\D?(\\d+)$")

    @JvmStatic
    fun b(format: Format): String? = if (format.sampleMimeType == "audio/eac3-joc") "audio/eac3" else null

    @JvmStatic
    @Throws(DecoderQueryException::class)
    fun e(mimeType: String?, secure: Boolean, tunneling: Boolean): MutableList<j_2> {
        val decoders = mutableListOf<j_2>()
        if (mimeType == null) return decoders
        try {
            for (info in MediaCodecList(MediaCodecList.ALL_CODECS).codecInfos) {
                if (info.isEncoder) continue
                val type = info.supportedTypes.firstOrNull { it.equals(mimeType, ignoreCase = true) } ?: continue
                val caps = info.getCapabilitiesForType(type)
                if (secure && !caps.isFeatureSupported(CodecCapabilities.FEATURE_SecurePlayback)) continue
                if (tunneling && !caps.isFeatureSupported(CodecCapabilities.FEATURE_TunneledPlayback)) continue
                decoders.add(j_2(info.name, mimeType))
            }
        } catch (e: RuntimeException) {
            throw DecoderQueryException(e)
        }
        return decoders
    }
}
