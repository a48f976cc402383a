/*
 * One stateless class implements six unrelated library callback interfaces, so a single instance
 * can serve media extraction, Tink primitive creation, crash-report JSON parsing, Firestore task
 * continuation, bundle restoring and a view-model supplier. Each override works alone: it builds a
 * fixed object, hands off to a helper, or turns a failed task into an exception. No call depends
 * on another having run first. The companion object holds small static helpers for building
 * strings and maps and for sending analytics events. These helpers keep no state and are exposed
 * with @JvmStatic so Java callers can reach them.
 */
package com.application.zomato.app.tokenrenew

import android.net.Uri
import android.os.Bundle
import android.util.JsonReader

import androidx.core.util.Supplier
import com.google.android.exoplayer2.Bundleable
import com.google.android.exoplayer2.extractor.Extractor
import com.google.android.exoplayer2.extractor.ExtractorsFactory
import com.google.android.exoplayer2.extractor.ts.AdtsExtractor
import com.google.android.exoplayer2.text.Cue
import com.google.android.exoplayer2.util.d_2
import com.google.android.filament.utils.Float3
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.common.collect.ImmutableList
import com.google.crypto.tink.Key
import com.google.crypto.tink.internal.PrimitiveConstructor
import com.google.crypto.tink.mac.AesCmacKey
import com.google.crypto.tink.mac.internal.ChunkedAesCmacImpl
import com.google.firebase.crashlytics.internal.model.serialization.CrashlyticsReportJsonTransform
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.util.Util
import com.daldelia.quickdelivery.common.payments.viewModel.PaymentsHelperViewModel
import com.daldelia.quickdelivery.ui.base.payments.PaymentRepository
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.TablesTracker
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.lib.organisms.snippets.inforail.type8.InfoRailType8

import io.grpc.StatusException
import io.grpc.StatusRuntimeException

import java.security.SecureRandom

import kotlin.jvm.internal.Intrinsics
import kotlin.math.abs

class TokenRenewCallbacks() : Bundleable.Creator<Bundleable>, ExtractorsFactory, PrimitiveConstructor.PrimitiveConstructionFunction<Key, Any>,
    CrashlyticsReportJsonTransform.ObjectParser<Any>, Continuation<Void, Void>, Supplier<Any> {

    constructor(variant: Int) : this()

    /**
     * Casts the incoming Tink key to AesCmacKey and wraps it in the chunked CMAC implementation,
     * so a key of any other type fails with ClassCastException.
     */
    override fun constructPrimitive(key: Key): Any {
        return ChunkedAesCmacImpl(key as AesCmacKey)
    }

    /**
     * A new one-element array is built on each call, so the factory only ever offers the ADTS
     * extractor.
     */
    override fun createExtractors(): Array<Extractor> {
        return arrayOf(AdtsExtractor())
    }

    override fun parse(reader: JsonReader): Any {
        return CrashlyticsReportJsonTransform.g(reader)
    }

    /**
     * The URI and response headers are ignored, so the result is the same as the no-argument
     * overload.
     */
    override fun createExtractors(uri: Uri?, map: MutableMap<String, MutableList<String>>?): Array<Extractor> {
        return createExtractors()
    }

    /**
     * A successful task's result is passed straight through. A failed task always ends in a thrown
     * FirebaseFirestoreException.
     */
    override fun then(task: Task<Void>): Void? {
        val secureRandom: SecureRandom = Util.a
        if (task.isSuccessful) {
            return task.result
        }
        // A failed task must carry an exception, because the !! turns a missing one into a
        // NullPointerException. gRPC status exceptions are then replaced by the result of Util.f
        // on their status before the type check below.
        var exception: Throwable = task.exception!!
        if (exception is StatusException) {
            exception = Util.f(exception.status)
        } else if (exception is StatusRuntimeException) {
            exception = Util.f(exception.status)
        }
        // Rethrown unchanged, whether it was the task's own exception or the result of the status
        // conversion, so its existing error code is kept.
        if (exception is FirebaseFirestoreException) {
            throw exception
        }
        // Any other throwable is wrapped with code UNKNOWN and kept as the cause. A null message
        // falls back to the throwable's string form.
        throw FirebaseFirestoreException(exception.message ?: exception.toString(), FirebaseFirestoreException.Code.UNKNOWN, exception)
    }

    /**
     * The parcelable list under a_2.d becomes the cue list, or an empty ImmutableList when
     * getParcelableArrayList finds no entry. The long under a_2.e is passed alongside it.
     */
    override fun fromBundle(bundle: Bundle): Bundleable {
        val parcelableArrayList = bundle.getParcelableArrayList<Bundle>(com.google.android.exoplayer2.text.a_2.d)
        val list: ImmutableList<Cue> =
            if (parcelableArrayList == null) ImmutableList.of() else d_2.a(Cue.J, parcelableArrayList)
        val l = bundle.getLong(com.google.android.exoplayer2.text.a_2.e)
        return com.google.android.exoplayer2.text.a_2(list, l)
    }

    /**
     * Each call builds a new view model with its own new repository, and nothing is cached between
     * calls.
     */
    override fun get(): Any {
        return PaymentsHelperViewModel(PaymentRepository())
    }

    companion object {
        /**
         * Only the x axis counts and the sign is dropped, so x = 3 with value 5 gives 2.
         */
        @JvmStatic
        fun distanceFromX(point: Float3, value: Float): Float {
            return abs(point.x - value)
        }

        /**
         * The platform call returns a plain Int, which is boxed into the nullable return type.
         */
        @JvmStatic
        fun getDimensionPixelOffset(view: InfoRailType8, resId: Int): Int? {
            return view.resources.getDimensionPixelOffset(resId)
        }

        /**
         * A null Boolean is appended as the text "null", so ("on=", true, ";") gives "on=true;"
         * and ("on=", null, ";") gives "on=null;".
         */
        @JvmStatic
        fun concatBoolean(prefix: String?, value: Boolean?, suffix: String?): String {
            return StringBuilder(prefix).append(value).append(suffix).toString()
        }

        /**
         * Each image is appended through its toString(), so the text depends on how ImageData
         * renders itself. The builder is returned unfinished so the caller can keep appending.
         */
        @JvmStatic
        fun buildImagesText(prefix: String?, first: ImageData?, middle: String?, second: ImageData?, suffix: String?): StringBuilder {
            return StringBuilder(prefix).append(first).append(middle).append(second).append(suffix)
        }

        /**
         * Has the same shape as buildImagesText but takes booleans, so ("a", true, "-", false, "")
         * builds "atrue-false".
         */
        @JvmStatic
        fun buildBooleansText(prefix: String?, first: Boolean?, middle: String?, second: Boolean?, suffix: String?): StringBuilder {
            return StringBuilder(prefix).append(first).append(middle).append(second).append(suffix)
        }

        /**
         * Returns a new mutable map holding one entry. HashMap allows both a null key and a null
         * value.
         */
        @JvmStatic
        fun singleEntryMap(key: String?, value: String?): HashMap<String?, String?> {
            val map = HashMap<String?, String?>()
            map[key] = value
            return map
        }

        /**
         * Both variables are set on the builder before build(), so the single event sent through
         * Jumbo carries both of them.
         */
        @JvmStatic
        fun trackTwoVars(builder: TablesTracker.Builder, firstIndex: Int, firstValue: String?, secondIndex: Int, secondValue: String?) {
            builder.setVar(firstIndex, firstValue)
            builder.setVar(secondIndex, secondValue)
            Jumbo.sendEvent(builder.build())
        }

        /**
         * Mutates the caller's builder in place, in the fixed order image, separator, action,
         * suffix. Null arguments appear as "null".
         */
        @JvmStatic
        fun appendImageAndAction(builder: StringBuilder, image: ImageData?, separator: String?, action: ActionItemData?, suffix: String?) {
            builder.append(image)
            builder.append(separator)
            builder.append(action)
            builder.append(suffix)
        }

        /**
         * Works like appendImageAndAction but for integers, so (1, "x", 2, "") appends "1x2" and a
         * null integer appends "null".
         */
        @JvmStatic
        fun appendIntegers(builder: StringBuilder, first: Int?, separator: String?, second: Int?, suffix: String?) {
            builder.append(first)
            builder.append(separator)
            builder.append(second)
            builder.append(suffix)
        }

        /**
         * Throws NullPointerException naming firstName if first is null, then does the same for
         * second. The equality test then uses left and right, not the checked values, and two
         * nulls count as equal.
         */
        @JvmStatic
        fun checkNotNullAndEqual(
            first: String?,
            firstName: String?,
            second: String?,
            secondName: String?,
            left: String?,
            right: String?
        ): Boolean {
            Intrinsics.checkNotNullParameter(first, firstName)
            Intrinsics.checkNotNullParameter(second, secondName)
            return Intrinsics.areEqual(left, right)
        }
    }
}
