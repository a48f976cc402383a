/*
 * Applies each frame of an integer ValueAnimator as the bottom sheet's peek height, set without
 * the behavior's own animation.
 */
package com.library.zomato.ordering.menucart.views

import android.animation.ValueAnimator
import com.google.android.material.bottomsheet.BottomSheetBehavior

class BottomSheetAnimatorListener(
    private val bottomSheetBehavior: BottomSheetBehavior<*>,
    private val fragment: BaseMenuCustomizationFragment
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // The animator must produce Int values, as with ofInt; a float animator fails this cast.
        val value: Int = animation.animatedValue as Int
        bottomSheetBehavior.setPeekHeight(value, false)
        // Re-setting the collapsed state keeps the sheet resting at the peek height just set.
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED)
    }
}
