package com.application.zomato.bookmarks.views.actionsheets

import androidx.lifecycle.Observer
import com.zomato.crystal.view.CrystalFragmentV2
import android.view.View

/**
 * An observer that several screens share: [type] picks what each value does to [target].
 * 19: the order-tracking screen V2 shows the map's part only for an order with a map
 */
class MapVisibilityObserver(private val target: Any, private val type: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (type) {
            19 -> {
                val fragment = target as CrystalFragmentV2
                fragment.baseFragmentContainer?.visibility = if (value == true) View.VISIBLE else View.GONE
                fragment.updateMapPadding()
            }
        }
    }
}
