package com.application.zomato.brandreferral.view

import androidx.lifecycle.Observer
import com.zomato.crystal.view.CrystalFragmentV2

/**
 * An observer that several screens share: [type] picks what each value does to [target].
 * 19: the order-tracking screen V2 moves its bottom sheet to the state asked for
 */
class BrandReferralObserver(private val target: Any, private val type: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (type) {
            19 -> {
                val fragment = target as CrystalFragmentV2
                (value as? Int)?.let { fragment.animateBottomSheet(it, fragment.bottomSheetPeekHeight) }
            }
        }
    }
}
