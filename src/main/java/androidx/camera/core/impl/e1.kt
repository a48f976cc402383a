/*
 * Gathers several unrelated callback implementations in one class. It builds an l1 from two floats
 * read from a Bundle, queries and ranks media decoders, and supplies an Ogg-only extractor set. It
 * also builds a platform-info object from a component container, parses a JSON object of parameter
 * and rollout-variant fields into a report model, and reads the app's installer name. The
 * overrides share no fields with each other; the only shared mutable state is the lazily created
 * static instance on c_2 used by b. The companion object holds standalone static helpers for
 * layout arithmetic, colour and dimension lookup, string building and paint styling.
 */
package androidx.camera.core.impl

import android.content.Context
import android.graphics.Paint
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.util.JsonReader
import android.view.View
import com.google.android.exoplayer2.extractor.ogg.OggExtractor
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil
import com.google.firebase.FirebaseCommonRegistrar
import com.google.firebase.crashlytics.internal.model.serialization.CrashlyticsReportJsonTransform
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.SnippetView
import com.zomato.ui.atomiclib.utils.toDimensionPixels
import java.io.IOException
import java.util.regex.Pattern

class e1 : com.google.android.exoplayer2.h_2.a_2<com.google.android.exoplayer2.h_2>,
        com.google.android.exoplayer2.extractor.i_2,
        MediaCodecUtil.f_2<Any?>,
        com.google.firebase.platforminfo.f_2.a_2<Context>,
        CrashlyticsReportJsonTransform.a_2<Any>,
        com.google.android.exoplayer2.mediacodec.k_2, com.google.firebase.components.e_2<Any> {

    override fun f(bundle: Bundle): com.google.android.exoplayer2.h_2 {
        // Both keys fall back to 1.0f when absent, so an empty Bundle yields l1(1.0f, 1.0f).
        val speed = bundle.getFloat(com.google.android.exoplayer2.l1.e, 1.0f)
        val pitch = bundle.getFloat(com.google.android.exoplayer2.l1.f, 1.0f)
        return com.google.android.exoplayer2.l1(speed, pitch)
    }

    @Throws(MediaCodecUtil.DecoderQueryException::class)
    override fun a(mimeType: String?, requiresSecureDecoder: Boolean, requiresTunnelingDecoder: Boolean): MutableList<com.google.android.exoplayer2.mediacodec.j_2> {
        // Passes the query through unchanged; a DecoderQueryException from MediaCodecUtil.e
        // reaches the caller.
        return MediaCodecUtil.e(mimeType, requiresSecureDecoder, requiresTunnelingDecoder)
    }

    fun createExtractors(): Array<com.google.android.exoplayer2.extractor.e_2> {
        // Each call builds a new array holding a new OggExtractor, so callers never share
        // extractor instances.
        return arrayOf(OggExtractor())
    }

    override fun d(uri: Uri, responseHeaders: MutableMap<String, MutableList<String>>?): Array<com.google.android.exoplayer2.extractor.e_2> {
        // The URI and response headers are ignored, so every source gets the same Ogg-only
        // extractor list.
        return createExtractors()
    }

    /**
     * Scores a decoder by name: 1 for names starting with OMX.google or c2.android, -1 for
     * OMX.MTK.AUDIO.DECODER.RAW only while l0.a is below 26, otherwise 0. For example,
     * c2.android.aac.decoder scores 1 and OMX.qcom.audio scores 0. An info that is not a j_2 fails
     * the cast with ClassCastException.
     */
    override fun e(info: Any?): Int {
        info as com.google.android.exoplayer2.mediacodec.j_2
        val codecPrefix: Pattern = MediaCodecUtil.a
        val name: String = info.a
        return if (name.startsWith("OMX.google") || name.startsWith("c2.android")) {
            1
        } else if (com.google.android.exoplayer2.util.l0.a < 26 && name == "OMX.MTK.AUDIO.DECODER.RAW") {
            -1
        } else {
            0
        }
    }

    override fun b(container: com.google.firebase.components.s): Any {
        val dateProvider = container.g(com.google.firebase.platforminfo.d_2::class.java)
        val extractor = com.google.firebase.platforminfo.c_2.b
        // Reads c_2.b without a lock first and synchronizes only when it is null. The value is
        // checked again inside the lock, so concurrent callers create at most one c_2 and all of
        // them reuse it.
        return com.google.firebase.platforminfo.b_2(dateProvider, extractor ?: synchronized(com.google.firebase.platforminfo.c_2::class.java) { com.google.firebase.platforminfo.c_2.b ?: com.google.firebase.platforminfo.c_2().also { com.google.firebase.platforminfo.c_2.b = it } })
    }

    @Throws(IOException::class)
    override fun c(reader: JsonReader): Any {
        val instance = CrashlyticsReportJsonTransform.a
        val builder = com.google.firebase.crashlytics.internal.model.w.a_2()
        // Fields may come in any order, and unknown keys are skipped with skipValue. Each string
        // field throws NullPointerException if nextString yields null.
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.nextName()) {
                "parameterKey" -> builder.b = reader.nextString() ?: throw NullPointerException("Null parameterKey")
                "templateVersion" -> builder.d = reader.nextLong()
                "rolloutVariant" -> {
                    // The nested rolloutVariant object has its own loop and builder. Its endObject
                    // must run before control returns to the outer loop, so the reader is
                    // positioned at the next outer name.
                    val variantBuilder = com.google.firebase.crashlytics.internal.model.x.a_2()
                    reader.beginObject()
                    while (reader.hasNext()) {
                        when (reader.nextName()) {
                            "variantId" -> variantBuilder.b = reader.nextString() ?: throw NullPointerException("Null variantId")
                            "rolloutId" -> variantBuilder.a = reader.nextString() ?: throw NullPointerException("Null rolloutId")
                            else -> reader.skipValue()
                        }
                    }
                    reader.endObject()
                    builder.a = variantBuilder.a()
                }
                "parameterValue" -> builder.c = reader.nextString() ?: throw NullPointerException("Null parameterValue")
                else -> reader.skipValue()
            }
        }
        reader.endObject()
        // Builds from whichever fields were seen; keys missing from the JSON leave those builder
        // fields unset.
        return builder.a()
    }

    companion object {

        @JvmStatic
        fun offsetTimes(times: Long, currentOffset: Int, height: Int): Int {
            // times is truncated to Int before the add. For example, times=2, currentOffset=1 and
            // height=50 give 150. Large inputs overflow silently in Int arithmetic.
            return (times.toInt() + currentOffset) * height
        }

        @JvmStatic
        fun getViewColor(v: View, id: Int): Int {
            return v.context.resources.getColor(id)
        }

        @JvmStatic
        fun resolveDimension(snippet: SnippetView, textTypeToken: String, id: Int): Int {
            return id.toDimensionPixels(snippet.context)
        }

        @JvmStatic
        fun appendActionItem(sb: StringBuilder, buttonData: ActionItemData?, startingText: String): String {
            // Appends the toString of buttonData, or "null", then startingText. The returned
            // string includes anything sb already held.
            sb.append(buttonData)
            sb.append(startingText)
            return sb.toString()
        }

        @JvmStatic
        fun buildIconTextString(prefixText: String, iconData: IconData?, spacer: String, text: TextData?, suffixText: String): StringBuilder {
            // The order is prefixText, iconData, spacer, text, suffixText; a null icon or text
            // shows up as "null". The builder is returned so callers can keep appending.
            val subTitle = StringBuilder(prefixText)
            subTitle.append(iconData).append(spacer).append(text).append(suffixText)
            return subTitle
        }

        @JvmStatic
        fun applyTextStyle(textSize: Int, paint: Paint, textType: Typeface) {
            // The size comes from passing textSize through ResourceUtils.getDimension, not from
            // using textSize directly.
            paint.textSize = ResourceUtils.getDimension(textSize)
            paint.typeface = textType
        }

        /**
         * Loudly throws an NPE
         */
        @JvmStatic
        fun throwNull(arg: Any?) {
            throw NullPointerException()
        }
    }

    override fun i(context: Context): String {
        val manager = context.packageManager
        val packageName = context.packageName
        val installer = manager.getInstallerPackageName(packageName)
        // When the package manager reports no installer, the result is an empty string; otherwise
        // the name goes through FirebaseCommonRegistrar.a.
        return if (installer != null) FirebaseCommonRegistrar.a(installer) else ""
    }
}
