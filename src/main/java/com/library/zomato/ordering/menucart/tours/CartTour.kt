package com.library.zomato.ordering.menucart.tours

import android.app.Activity
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.PopupWindow
import android.widget.TextView
import com.library.zomato.ordering.menucart.models.CartUserInfoData
import com.library.zomato.ordering.menucart.rv.data.cart.CartOnTimeOrFreeData
import com.zomato.ui.lib.organisms.snippets.instructions.v1.CartDeliveryInstructionData
import com.zomato.ui.lib.organisms.snippets.tour.TourData
import com.zomato.ui.lib.organisms.snippets.tour.TourType

/**
 * A guided tour of the cart: shows the tour's title in a bubble under the cart row of [rowClass]
 * (in the screen's [Window]); a tap outside closes it.
 */
abstract class CartTour(val rowClass: Class<*>) {

    fun show(activity: Activity, view: View, window: Window?, data: TourData) {
        val bubble = TextView(activity).apply {
            text = data.title
            setBackgroundColor(Color.WHITE)
            setPadding(24, 16, 24, 16)
        }
        val location = IntArray(2).also { view.getLocationInWindow(it) }
        PopupWindow(bubble, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
            .showAtLocation(window?.decorView ?: view, Gravity.TOP or Gravity.START, location[0], location[1] + view.height)
    }

    companion object {
        /** The tour of [type], if the cart has one. */
        fun of(type: TourType?): CartTour? = when (type) {
            TourType.OFSE_TOUR -> OfseTour
            TourType.OTOF_TOUR -> OtofTour
            TourType.PRIORITY_DELIVERY_TOUR -> PriorityDeliveryTour
            TourType.DELIVERY_INSTRUCTION_TOUR -> DeliveryInstructionTour
            null -> null
        }
    }
}

/** Points at the cart's user info row. */
object OfseTour : CartTour(CartUserInfoData::class.java)

/** Points at the cart's "on time or free" row. */
object OtofTour : CartTour(CartOnTimeOrFreeData::class.java)

/** Points at the cart's "on time or free" row, for priority delivery. */
object PriorityDeliveryTour : CartTour(CartOnTimeOrFreeData::class.java)

/** Points at the cart's delivery instructions row. */
object DeliveryInstructionTour : CartTour(CartDeliveryInstructionData::class.java)
