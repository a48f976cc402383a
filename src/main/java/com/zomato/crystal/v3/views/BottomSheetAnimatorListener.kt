package com.zomato.crystal.v3.views

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

/** When [fragment]'s bottom sheet has reached its new height, the view model keeps it and hears that the sheet was adjusted. */
internal class BottomSheetAnimatorListener(private val fragment: CrystalFragmentV3) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        fragment.bottomSheetBehavior?.peekHeight?.let { fragment.viewModel?.setBottomSheetHeight(it) }
        fragment.viewModel?.onBottomSheetAdjusted()
    }
}
