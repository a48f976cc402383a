/*
 * Supplies a newly built VariantViewModel, backed by its own new ProductListingRepository, each
 * time get is called, and also holds unrelated static helpers for small arithmetic, Bundle
 * creation and string building. The helpers keep no state, and none depends on another or on the
 * supplier.
 */
package androidx.camera.camera2.internal

import android.os.Bundle
import android.view.View
import androidx.core.util.Supplier
import com.google.android.filament.utils.Float3
import com.daldelia.quickdelivery.ui.screens.pdp.VariantViewModel
import com.daldelia.quickdelivery.ui.screens.productListing.repo.ProductListingRepository
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.image.ImageData
import java.util.Arrays
import kotlin.jvm.internal.Intrinsics

class i0 : Supplier<Any> {

    /**
     * No instance is cached, so two calls return two separate view models with separate
     * repositories.
     */
    override fun get(): Any {
        return VariantViewModel(ProductListingRepository())
    }

    companion object {
        @JvmStatic
        fun scaledDifference(f: Float, f1: Float, f2: Float, f3: Float): Float {
            // For example, f = 2, f1 = 3, f2 = 10 and f3 = 0.5 give (10 - 6) * 0.5 = 2.
            return (f2 - f * f1) * f3
        }

        @JvmStatic
        fun distanceFromX(point: Float3, value: Float): Float {
            // Because the absolute value is taken, the order does not matter. A value of 5 against
            // x = 2 gives 3, and so does 2 against x = 5.
            return Math.abs(value - point.x)
        }

        @JvmStatic
        fun getDimensionPixelOffset(view: View, resId: Int): Int {
            return view.context.resources.getDimensionPixelOffset(resId)
        }

        @JvmStatic
        fun bundleWithString(key: String?, value: String?): Bundle {
            val bundle = Bundle()
            bundle.putString(key, value)
            return bundle
        }

        @JvmStatic
        fun concat(prefix: String, suffix: String?): String {
            // A null suffix is appended as the text "null", following StringBuilder's rule for
            // null strings.
            return StringBuilder(prefix).append(suffix).toString()
        }

        @JvmStatic
        fun concatWithList(prefix: String, list: List<*>?, suffix: String?): String {
            // The list is appended through its toString, so a null list also shows up as "null".
            return StringBuilder(prefix).append(list).append(suffix).toString()
        }

        @JvmStatic
        fun formatWithArgs(args: Array<Any?>, count: Int, format: String, message: String): String {
            // Only the first count arguments are passed to the format. A count larger than the
            // array pads with nulls, while a negative count makes Arrays.copyOf throw.
            val result = String.format(format, *Arrays.copyOf(args, count))
            // String.format does not return null, so this check passes. The message is used only
            // in the exception thrown if it ever failed.
            Intrinsics.checkNotNullExpressionValue(result, message)
            return result
        }

        @JvmStatic
        fun buildWithImageData(prefix: String, first: String?, second: String?, data: ImageData?, suffix: String?): StringBuilder {
            // The builder is returned instead of a String so that callers can keep appending. A
            // null ImageData appears as "null".
            return StringBuilder(prefix).append(first).append(second).append(data).append(suffix)
        }

        @JvmStatic
        fun buildWithBoolean(prefix: String, first: String?, second: String?, value: Boolean?, suffix: String?): StringBuilder {
            return StringBuilder(prefix).append(first).append(second).append(value).append(suffix)
        }

        @JvmStatic
        fun noOp() {}

        @JvmStatic
        fun appendColorAndInteger(builder: StringBuilder, data: ColorData?, separator: String?, value: Int?, suffix: String?) {
            builder.append(data)
            builder.append(separator)
            builder.append(value)
            builder.append(suffix)
        }
    }
}
