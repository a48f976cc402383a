package com.zomato.crystal.v3.views

import android.animation.ValueAnimator

/**
 * Moves [fragment]'s bottom sheet with an integer animator, one frame per update; [type] 0 sets
 * the sheet's peek height to the animated value.
 */
internal class FragmentAnimatorUpdateListener(
    private val fragment: CrystalFragmentV3,
    private val type: Int
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (type) {
            0 -> fragment.bottomSheetBehavior?.peekHeight = animation.animatedValue as Int
            else -> throw IllegalArgumentException("FragmentAnimatorUpdateListener: unknown type $type")
        }
    }
}
