package com.library.zomato.ordering.menucart.views

import android.animation.ValueAnimator
import com.zomato.crystal.view.CrystalFragmentV2

/**
 * Moves a bottom sheet's peek height with an animation; [type] picks whose sheet:
 * 1: the order-tracking screen V2's ([target]) bottom sheet.
 */
class PeekHeightUpdateListener(private val target: Any, private val type: Int) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (type) {
            1 -> (target as CrystalFragmentV2).bottomSheetBehavior?.setPeekHeight(animation.animatedValue as Int, false)
        }
    }
}
