package com.zomato.crystal.view

import android.view.View

/** Of the order-tracking screen V2: Shows the bottom sheet, with its shimmer hidden, once it has something to show. */
class BottomSheetVisibilityHandler(private val fragment: CrystalFragmentV2) : (Boolean?) -> Unit {
    override fun invoke(value: Boolean?) {
        val visible = value == true
        fragment.bottomSheetFragmentContainer?.visibility = if (visible) View.VISIBLE else View.GONE
        fragment.shimmerViewBottomSheet?.visibility = if (visible) View.GONE else View.VISIBLE
    }
}
