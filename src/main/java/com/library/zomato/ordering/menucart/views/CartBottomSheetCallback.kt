/*
 * Same pattern for the cart sheet: only the hidden state acts, and sliding is ignored.
 */
package com.library.zomato.ordering.menucart.views

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

/** Closes the cart sheet once the user drags it hidden. */
class CartBottomSheetCallback(private val fragment: CartFragment) : BottomSheetBehavior.BottomSheetCallback() {
    override fun onStateChanged(bottomSheet: View, newState: Int) {
        // Dismisses only while the fragment is added, and allows state loss, so a late hidden
        // state is harmless.
        if (newState == BottomSheetBehavior.STATE_HIDDEN && fragment.isAdded) {
            fragment.dismissAllowingStateLoss()
        }
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) = Unit
}
