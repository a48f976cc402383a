/*
 * Provides small stateless factories and adapters. They extract a navigation header from a network
 * result, build a PercentageRating from a Bundle, return a fresh extractor array or view model,
 * read the app's minimum SDK, and forward to Crashlytics and Firebase Sessions static helpers.
 * Neither secondary constructor keeps its arguments, so every instance behaves the same. The
 * companion adds helpers for building strings, unwrapping binders and checking for nulls.
 */
package androidx.camera.core

import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcel
import android.util.JsonReader
import android.widget.ImageView
import androidx.core.util.Supplier
import com.google.android.exoplayer2.PercentageRating
import com.google.android.exoplayer2.extractor.mp4.Mp4Extractor
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.util.Assertions
import com.google.android.exoplayer2.util.ListenerSet
import com.google.android.filament.utils.Float4
import com.google.android.gms.dynamic.IObjectWrapper
import com.google.firebase.crashlytics.internal.model.serialization.CrashlyticsReportJsonTransform
import com.google.firebase.sessions.FirebaseSessionsRegistrar
import com.daldelia.quickdelivery.ui.screens.pdp.VariantViewModel
import com.daldelia.quickdelivery.ui.screens.productListing.repo.ProductListingRepository
import com.library.zomato.ordering.data.MasterApiResponseData
import com.zomato.commons.network.Resource
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.IOException
import java.util.Objects
import kotlin.jvm.internal.Intrinsics
import kotlin.math.abs

class ComponentFactory() :
    androidx.camera.core.impl.j0.a_2,
    androidx.arch.core.util.Function<Any?, Any?>,
    com.google.android.exoplayer2.h_2.a_2<com.google.android.exoplayer2.h_2>,
    com.google.android.exoplayer2.extractor.i_2,
    com.google.firebase.platforminfo.f_2.a_2<Context>,
    CrashlyticsReportJsonTransform.a_2<Any?>,
    ListenerSet.Event<Any?>,
    com.google.firebase.components.e_2<Any?>,
    Supplier<Any?> {

    constructor(kind: Int) : this()

    constructor(eventTime: com.google.android.exoplayer2.analytics.b_2.a_2, error: Exception) : this()

    /** Closes an acquired image, if any. */
    override fun a(j: androidx.camera.core.impl.j0) {
        try {
            // An IllegalStateException from f() or from closing its result is swallowed. use
            // closes the result after it is read and does nothing if the result is null.
            j.f().use { Objects.toString(it) }
        } catch (e: IllegalStateException) {
        }
    }

    /**
     * Returns navigationHeader only for a SUCCESS status. A null response, any other status or
     * null data all give null.
     */
    override fun apply(obj: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        val response = obj as Resource<MasterApiResponseData>?
        if (response?.status == Resource.Status.SUCCESS) {
            return response.data?.navigationHeader
        }
        return null
    }

    override fun b(container: com.google.firebase.components.s): Any? {
        return FirebaseSessionsRegistrar.f(container)
    }

    @Throws(IOException::class)
    override fun c(reader: JsonReader): Any? {
        return CrashlyticsReportJsonTransform.e(reader)
    }

    /**
     * Ignores the uri and headers; each call returns a new array holding one Mp4Extractor.
     */
    override fun d(uri: Uri, responseHeaders: Map<String, List<String>>): Array<com.google.android.exoplayer2.extractor.e_2> {
        return createExtractors()
    }

    override fun f(bundle: Bundle): com.google.android.exoplayer2.h_2 {
        // A missing int key reads as -1, so the rating == 1 check is given false.
        val rating = bundle.getInt(com.google.android.exoplayer2.p1.a, -1)
        Assertions.b(rating == 1)
        // -1 marks the float as absent and yields the default PercentageRating; any other value is
        // passed as the maximum.
        val maximumScale = bundle.getFloat(PercentageRating.d, -1f)
        return if (maximumScale == -1f) PercentageRating() else PercentageRating(maximumScale)
    }

    override fun i(context: Context): String {
        val applicationInfo = context.applicationInfo
        // ApplicationInfo.minSdkVersion exists only from API 24. Older devices and a null
        // applicationInfo both give an empty string.
        return if (applicationInfo != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            applicationInfo.minSdkVersion.toString()
        } else ""
    }

    override fun get(): Any? {
        // Dependencies for ViewModel VariantViewModel
        val repository = ProductListingRepository()
        return VariantViewModel(repository)
    }

    override fun invoke(p1: Any?) {
        (p1 as com.google.android.exoplayer2.analytics.b_2).q0()
    }

    fun createExtractors() = arrayOf<com.google.android.exoplayer2.extractor.e_2>(Mp4Extractor())

    companion object {
        @JvmStatic
        fun retrieveSessionOption(g: androidx.camera.core.impl.g1): UseCase.b_2? {
            return g.k(androidx.camera.core.internal.g_2.v, null)
        }

        @JvmStatic
        fun distanceFromY(f: Float4, f1: Float): Float {
            // Returns an absolute difference: y = 3 and f1 = 5 give 2.
            return abs(f.y - f1)
        }

        @JvmStatic
        fun unwrapBinder(parcel: Parcel): IObjectWrapper {
            // The parcel is recycled right after the binder is read, so the caller must not use it
            // afterwards.
            val stub = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder())
            parcel.recycle()
            return stub
        }

        @JvmStatic
        fun concatWithTextData(a: String, b: TextData?, c: String?, d: TextData?, e: String?): String = StringBuilder(a)
            .append(b).append(c).append(d).append(e).toString()

        @JvmStatic
        fun concatStrings(a: String, b: String?, c: String?, d: String?, e: String?): String =
            StringBuilder(a).append(b).append(c).append(d).append(e).toString()

        /** a simple function that validates that views are not null **/
        @JvmStatic
        fun checkViewsNotNull(
            a: ImageView?,
            aAsString: String,
            b: PlayerView?,
            bAsString: String,
            c: com.google.android.exoplayer2.source.w?,
            cAsString: String,
        ) {
            // Each check throws NullPointerException naming the paired string when that view is
            // null.
            Intrinsics.checkNotNullParameter(a, aAsString)
            Intrinsics.checkNotNullParameter(b, bAsString)
            Intrinsics.checkNotNullParameter(c, cAsString)
        }
    }
}
