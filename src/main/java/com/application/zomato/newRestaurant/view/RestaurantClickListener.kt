package com.application.zomato.newRestaurant.view

import android.view.View
import com.zomato.crystal.view.CrystalFragmentV2

/**
 * A click listener that several screens share; [type] picks what a click does to [target]:
 * 17: a tap on the order-tracking screen V2's dimming overlay closes its open order switcher.
 */
class RestaurantClickListener(private val target: Any, private val type: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (type) {
            17 -> {
                val fragment = target as CrystalFragmentV2
                if (fragment.viewModel?.isSwitcherExpanded() == true) fragment.viewModel?.onSwitcherClicked()
            }
        }
    }
}
