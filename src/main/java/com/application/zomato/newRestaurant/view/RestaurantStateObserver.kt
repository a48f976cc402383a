package com.application.zomato.newRestaurant.view

import androidx.lifecycle.Observer
import com.zomato.crystal.view.CrystalFragmentV2
import android.view.View

/**
 * An observer that several screens share: [type] picks what each value does to [target].
 * 27: the order-tracking screen V2 shows the header's pill while the user has other orders
 */
class RestaurantStateObserver(private val target: Any, private val type: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (type) {
            27 -> {
                val fragment = target as CrystalFragmentV2
                fragment.headerPillContainer?.visibility = if (value == true) View.VISIBLE else View.GONE
                fragment.updatePillVisibility()
            }
        }
    }
}
