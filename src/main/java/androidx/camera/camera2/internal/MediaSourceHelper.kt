/*
 * Implements several media-library callback interfaces in one class. Both extractor overloads
 * return a single FLV extractor. The resolver passes reported URIs through unchanged and rebuilds
 * each data spec with request headers from the shared communicator. The bundle creator rebuilds an
 * object from a stored list. A companion object adds static float math and string-append helpers
 * that need no instance.
 */
package androidx.camera.camera2.internal

import android.net.Uri
import android.os.Bundle
import com.google.android.exoplayer2.Bundleable
import com.google.android.exoplayer2.extractor.Extractor
import com.google.android.exoplayer2.extractor.ExtractorsFactory
import com.google.android.exoplayer2.extractor.flv.FlvExtractor
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.upstream.ResolvingDataSource
import com.google.android.filament.utils.Float3
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.init.AtomicInit
import com.zomato.ui.lib.utils.ExoPlayerVideoCaching
import kotlin.math.abs

class MediaSourceHelper : com.google.android.exoplayer2.w1, ExtractorsFactory, Bundleable.Creator<Bundleable>, ResolvingDataSource.Resolver {
    /**
     * Builds a new one-element array on each call, so every caller gets its own FlvExtractor.
     */
    override fun createExtractors() : Array<Extractor> {
        return arrayOf<Extractor>(FlvExtractor());
    }

    override fun resolveReportedUri(uri: Uri?): Uri? {
        return uri
    }

    /**
     * The URI and response headers are ignored, and this delegates to the no-argument overload.
     */
    override fun createExtractors(uri: Uri?, responseHeaders: MutableMap<String, MutableList<String>>?): Array<Extractor> {
     return createExtractors();
    }

    override fun resolveDataSpec(dataSpec: DataSpec): DataSpec
    {
        val caching : ExoPlayerVideoCaching = ExoPlayerVideoCaching
        // Headers are fetched from AtomicInit's communicator on every call rather than kept here,
        // and are passed to the spec's c method to produce the returned spec.
        val resolved : DataSpec = dataSpec.c(AtomicInit.getCommunicator().getRequestHeaders())
        return resolved
    }

    override fun fromBundle(bundle: Bundle): Bundleable
    {
        // getParcelableArrayList yields null when the key is absent, which takes the
        // empty-constructor branch; otherwise each stored Bundle goes through d_2.a with m0.h and
        // is spread into the n0 constructor.
        val parcelableArrayList: ArrayList<Bundle>? = bundle.getParcelableArrayList(com.google.android.exoplayer2.source.n0.e);
        return if (parcelableArrayList == null) {
            com.google.android.exoplayer2.source.n0();
        } else {
            com.google.android.exoplayer2.source.n0(
                *com.google.android.exoplayer2.util.d_2.a(com.google.android.exoplayer2.source.m0.h, parcelableArrayList).toTypedArray()
            )
        }
    }

    companion object {
        @JvmStatic
        fun interpolate(a : Float, b : Float, t : Float, start : Float) : Float {
            // Computes (a - b) * t + start, so a=3, b=1, t=0.5, start=10 gives 2 * 0.5 + 10 = 11.
            return (a - b) * t + start;
        }

        @JvmStatic
        fun zDistance(a : Float3, b : Float) : Float {
            // Only the z component counts, so a.z=2.5 and b=4 give 1.5.
            return abs(a.z - b);
        }

        @JvmStatic
        fun applyMapper(Mapper : com.google.ar.sceneform.rendering.d_2, fromValue : String?) : Any? {
            return Mapper.apply(fromValue);
        }

        @JvmStatic
        fun appendColor(CurrentText : StringBuilder, Color : ColorData?, Text : String?) : String {
            // The builder is changed in place, a null argument appends the text "null", and the
            // returned string includes whatever the builder already held.
            CurrentText.append(Color);
            CurrentText.append(Text);
            return CurrentText.toString();
        }

        @JvmStatic
        fun appendObject(CurrentText : StringBuilder, ToAppend : Any?, Text : String?) : String {
            CurrentText.append(ToAppend);
            CurrentText.append(Text);
            return CurrentText.toString();
        }

        @JvmStatic
        fun appendImageAndColor(Text: StringBuilder, Image: ImageData?, Color: String?, ColorData: ColorData?, b: String?) {
            // Unlike the helpers above, this returns nothing, so callers read the passed builder;
            // the order is image, string, color data, then b.
            Text.append(Image);
            Text.append(Color);
            Text.append(ColorData);
            Text.append(b);
        }

        @JvmStatic
        fun appendTextPair(Text: StringBuilder, Text1: ZTextData?, Color: String?, ZTextData: ZTextData?, b: String?) {
            Text.append(Text1);
            Text.append(Color);
            Text.append(ZTextData);
            Text.append(b);
        }

    }
}
