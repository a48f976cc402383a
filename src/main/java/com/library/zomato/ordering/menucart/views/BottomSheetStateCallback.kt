/*
 * Bottom sheet callback that turns the hidden state into a dismissal of the recommendation
 * fragment; slide offsets are ignored.
 */
package com.library.zomato.ordering.menucart.views

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

/** Closes the out-of-stock recommendation sheet once the user drags it hidden. */
class BottomSheetStateCallback(private val fragment: CartOosRecommendationFragment) : BottomSheetBehavior.BottomSheetCallback() {
    override fun onStateChanged(bottomSheet: View, newState: Int) {
        // Acts only while the fragment is still added, so a hidden state reported after removal
        // does nothing.
        if (newState == BottomSheetBehavior.STATE_HIDDEN && fragment.isAdded) {
            fragment.dismissAllowingStateLoss()
        }
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) = Unit
}
