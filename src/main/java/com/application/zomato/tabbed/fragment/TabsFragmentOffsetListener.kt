/*
 * Moves the banner and coordinator of a TabsFragment on each animation frame. It pulls the banner
 * container up with a negative bottom margin and recomputes the fragment's top margin from the
 * animated offset.
 */
package com.application.zomato.tabbed.fragment

import android.animation.ValueAnimator
import com.zomato.ui.atomiclib.utils.setMargins

class TabsFragmentOffsetListener(
    val fragment: TabsFragment,
    val baseOffset: Int,
    val extraOffset: Int
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animator: ValueAnimator) {
        val offset = animator.animatedValue as? Int
        fragment.bannerContainer?.also {
            it.setMargins(marginBottom = offset?.let { it * -1 })
        }
        fragment.bannerContainer?.requestLayout()
        // Example: baseOffset 100, offset 30 and extraOffset 8 give 78. A non-Int animated value
        // counts as 0 here.
        fragment.baseTopMargin = baseOffset - (offset ?: 0) + extraOffset
        fragment.setCoordinatorTopMargin(fragment.baseTopMargin)
    }

}
