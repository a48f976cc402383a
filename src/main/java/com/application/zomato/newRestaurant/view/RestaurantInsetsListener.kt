package com.application.zomato.newRestaurant.view

import android.view.View
import android.view.WindowInsets
import com.zomato.crystal.view.CrystalFragmentV2

/**
 * Window insets for screens that draw behind the system bars; [type] picks the screen ([target]):
 * 2: the order-tracking screen V2 keeps its toolbar below the status bar.
 */
class RestaurantInsetsListener(private val target: Any, private val type: Int) : View.OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(view: View, insets: WindowInsets): WindowInsets {
        when (type) {
            2 -> {
                val toolbar = (target as CrystalFragmentV2).toolbarBackground
                toolbar?.setPadding(toolbar.paddingLeft, insets.systemWindowInsetTop, toolbar.paddingRight, toolbar.paddingBottom)
            }
        }
        return insets
    }
}
