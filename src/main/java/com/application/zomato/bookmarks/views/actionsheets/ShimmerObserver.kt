package com.application.zomato.bookmarks.views.actionsheets

import androidx.lifecycle.Observer
import com.zomato.crystal.view.CrystalFragmentV2
import android.view.View

/**
 * An observer that several screens share: [type] picks what each value does to [target].
 * 21: the order-tracking screen V2 shows its shimmers while the order loads
 */
class ShimmerObserver(private val target: Any, private val type: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (type) {
            21 -> {
                val fragment = target as CrystalFragmentV2
                val visibility = if (value == true) View.VISIBLE else View.GONE
                fragment.shimmerCrystalLayout?.visibility = visibility
                fragment.shimmerViewBottomSheet?.visibility = visibility
            }
        }
    }
}
