/*
 * On each animation frame, shifts the fragment's banner up by the animated offset and moves the
 * coordinator's top margin to match.
 */
package com.application.zomato.tabbed.fragment

import android.animation.ValueAnimator
import com.zomato.ui.atomiclib.utils.setViewMargins

class HeaderAnimatorListener (
    val fragment: TabsFragment,
    val startOffset: Int,
    val endOffset: Int
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val offset = animation.animatedValue as? Int
        fragment.bannerContainer?.let { header ->
            header.setViewMargins(top = offset?.times(-1))
        }
        fragment.bannerContainer?.requestLayout()
        // The margin is endOffset minus the current offset plus startOffset; for example, start
        // 10, end 100 and offset 40 give 70, and a non-Int value counts as 0.
        fragment.baseTopMargin = (endOffset - (offset ?: 0)) + startOffset
        fragment.setCoordinatorTopMargin(fragment.baseTopMargin)
    }
}
