/*
 * A singleton that bundles unrelated helpers. It acts as a square image viewport provider, as a
 * Gson constructor that makes fresh concurrent maps, and as an implementation of c3's zza. It also
 * offers static utilities: bit packing, checked-exception validation, integer clamping, turning a
 * bank-offer snippet into an OrderPromo, and measuring the distance from a map point to a segment.
 * The helpers share no mutable state; each reads only its arguments, ResourceUtils or zznv.b, so
 * they can be called in any order.
 */
package androidx.compose.ui.text

import android.content.Context

import androidx.camera.core.e2

import com.application.zomato.R
import com.google.android.gms.internal.measurement.s8
import com.google.android.gms.internal.measurement.zznv
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.measurement.internal.c3
import com.google.gson.internal.ObjectConstructor
import com.library.zomato.ordering.data.OrderPromo
import com.library.zomato.ordering.data.TextObject
import com.library.zomato.ordering.home.data.BankOfferData
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.lib.organisms.snippets.imagetext.type11.ImageTextSnippetDataType11

import java.util.concurrent.ConcurrentHashMap

import org.apache.commons.lang3.Validate

object d_2 :
    c3,
    ObjectConstructor<Any>,
    com.zomato.ui.atomiclib.data.interfaces.ImageViewportProvider {
    /**
     * Width and height both resolve the same size_58 dimension, so the viewport is always square;
     * dropCropParams reports false.
     */
    override fun getViewportHeight(): Int {
        return ResourceUtils.getDimensionPixelSize(R.dimen.size_58)
    }

    override fun getViewportWidth(): Int {
        return ResourceUtils.getDimensionPixelSize(R.dimen.size_58)
    }

    override fun dropCropParams(): Boolean {
        return false
    }

    // Packs two ints into a long: the first in the high 32 bits, the second in the low 32 bits.
    @JvmStatic
    fun a(high: Int, low: Int): Long {
        val companion: androidx.compose.ui.unit.h_2.a_2 = androidx.compose.ui.unit.h_2.b
        // Masking the low int stops sign extension from overwriting the high half: a(1, -1) gives
        // 0x00000001FFFFFFFF, where an unmasked -1 would set all 64 bits.
        return (high.toLong() shl 32) or (low.toLong() and 0xffffffffL)
    }

    /**
     * Passes only for a non-null Throwable that is neither a RuntimeException nor an Error; any
     * other input makes Validate.isTrue throw IllegalArgumentException with the message shown.
     */
    @JvmStatic
    fun b(throwable: Throwable?) {
        Validate.isTrue(
            throwable != null && throwable !is RuntimeException && throwable !is Error,
            "Not a checked exception: " + throwable
        )
    }

    // Clamps value into the range [min, max].
    @JvmStatic
    fun c(value: Int, min: Int, max: Int): Int {
        // Checks min before max: c(15, 0, 10) is 10 and c(-3, 0, 10) is 0. If min exceeds max,
        // values below min still return min.
        if (value < min) {
            return min
        }
        if (value > max) {
            return max
        }
        return value
    }

    override fun construct(): Any {
        // Each call returns a new, empty map, so objects built this way never share a map.
        return ConcurrentHashMap<Any, Any>()
    }

    override fun zza(): Any {
        return (zznv.b.get() as s8).c().toInt()
    }

    // Builds an OrderPromo from a snippet whose click action carries BankOfferData.
    @JvmStatic
    fun d(promoData: ImageTextSnippetDataType11): OrderPromo? {
        // Returns null when the snippet has no click action or its action data is not
        // BankOfferData.
        val bankOfferData: BankOfferData =
            promoData.clickAction?.actionData as? BankOfferData ?: return null
        val orderPromo: OrderPromo = OrderPromo()
        orderPromo.setTitle(
            (bankOfferData.headerData?.title)?.text
        )
        orderPromo.setSubtitle(
            (bankOfferData.headerData?.subTitle)?.text
        )
        orderPromo.setImage(
            (bankOfferData.headerData?.image)?.url
        )
        // The header tag text fills both the voucher code and the button title; a missing tag
        // gives "" for both rather than null.
        orderPromo.setVoucherCode(
            bankOfferData.headerData?.tag?.tagText?.text ?: ""
        )
        val textObject: TextObject = TextObject()
        textObject.setText(
            bankOfferData.headerData?.tag?.tagText?.text ?: ""
        )
        orderPromo.setButtonTitle(textObject)
        // Terms keep the non-null item texts in order; a null items list yields an empty list, not
        // null.
        val arrayList: ArrayList<String> = ArrayList()
        val items: List<TextData>? = bankOfferData.items
        if (items != null) {
            for (item: TextData in items) {
                val text: String? = item.text
                if (text != null) {
                    arrayList.add(text)
                }
            }
        }
        orderPromo.setTerms(arrayList)
        orderPromo.setCodeAvailable(!promoData.isInActive)
        // The action button takes its label from the header's right button and carries a
        // "copy_to_clipboard" action, with a fixed theme 400 color.
        val buttonData: ButtonData = ButtonData()
        buttonData.text = (
            bankOfferData.headerData?.rightButton?.text ?: ""
        )
        buttonData.type = "text"
        buttonData.color = (
            ColorData(
                "theme",
                "400"
            )
        )
        buttonData.clickAction = (
            ActionItemData(
                "copy_to_clipboard"
            )
        )
        orderPromo.setPromoActionButton(buttonData)
        // Uses the tag color only when a context exists and the color resolves; otherwise it falls
        // back to the themeColor400 attribute.
        val context: Context? = ResourceUtils.context
        val intValue: Int
        if (context != null) {
            val colorValue: Int? = AtomicViewUtils.getColor(
                context,
                bankOfferData.headerData?.tag?.tagColorData
            )
            if (colorValue != null) {
                intValue = colorValue
            } else {
                intValue = ResourceUtils.getColorFromAttr(R.attr.themeColor400)
            }
        } else {
            intValue = ResourceUtils.getColorFromAttr(R.attr.themeColor400)
        }
        // toHexString gives lowercase hex with no '#' and no leading zeros: opaque red 0xFFFF0000
        // becomes "ffff0000", but 0 becomes "0".
        orderPromo.setButtonBgColor(Integer.toHexString(intValue))
        // Same fallback pattern as above, using the tag border color and themeColor600.
        val context2: Context? = ResourceUtils.context
        val intValue2: Int
        if (context2 != null) {
            val colorValue: Int? = AtomicViewUtils.getColor(
                context2,
                bankOfferData.headerData?.tag?.borderColor
            )
            if (colorValue != null) {
                intValue2 = colorValue
            } else {
                intValue2 = ResourceUtils.getColorFromAttr(R.attr.themeColor600)
            }
        } else {
            intValue2 = ResourceUtils.getColorFromAttr(R.attr.themeColor600)
        }
        orderPromo.setButtonBorderColor(
            Integer.toHexString(intValue2)
        )
        return orderPromo
    }

    // Distance from point to the segment between start and end.
    @JvmStatic
    fun e(
        point: LatLng,

        start: LatLng, end: LatLng
    ): Double {
        // Equal endpoints form a degenerate segment, which also keeps the divisor below from being
        // zero.
        if (start == end) {
            return androidx.compose.foundation.text.n.a(
                end,
                point
            )
        }
        // Works in radians on a local flat projection: longitude differences are scaled by
        // cos(start latitude) so they are comparable with latitude differences.
        val latitude: Double = Math.toRadians(point.latitude)
        val longitude: Double = Math.toRadians(point.longitude)
        val latitude2: Double = Math.toRadians(start.latitude)
        val longitude2: Double = Math.toRadians(start.longitude)
        val latitude3: Double = Math.toRadians(end.latitude)
        val cos: Double = Math.cos(latitude2)
        val a: Double = latitude3 - latitude2
        val b: Double = ((Math.toRadians(end.longitude) - longitude2) * cos)
        // d is the dot product of (point − start) with the segment vector (a, b), and k is d
        // divided by the squared length. For start (0,0), end (0,2) and point (1,1), k = 0.5.
        val d: Double = ((latitude - latitude2) * a) + ((longitude - longitude2) * cos * b)
        val k: Double = d / ((b * b) + (a * a))
        // k ≤ 0 means the projection falls before start, and k ≥ 1 means it falls past end, so the
        // nearest endpoint is used.
        if (k <= 0.0) {
            return androidx.compose.foundation.text.n.a(
                point,
                start
            )
        }
        if (k >= 1.0) {
            return androidx.compose.foundation.text.n.a(
                point,
                end
            )
        }
        // For k strictly between 0 and 1, k and each endpoint coordinate in degrees go to e2.g to
        // build the LatLng that point is measured against.
        return androidx.compose.foundation.text.n.a(
            point, LatLng(
                e2.g(
                    end.latitude,
                    start.latitude, k, start.latitude
                ),
                e2.g(
                    end.longitude,
                    start.longitude, k, start.longitude
                )
            )
        )
    }
}
