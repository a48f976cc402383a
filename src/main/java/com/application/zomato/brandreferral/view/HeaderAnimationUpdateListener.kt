package com.application.zomato.brandreferral.view

import android.animation.ValueAnimator

/**
 * Grows the referral page's header with the animation's value, while its card slides up from the
 * bottom of the screen ([screenHeight]) to its place.
 */
class HeaderAnimationUpdateListener(private val screenHeight: Int, private val fragment: BrandReferralFragment) :
    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        fragment.headerView?.let { header ->
            header.layoutParams?.let {
                it.height = animation.animatedValue as Int
                header.layoutParams = it
            }
        }
        fragment.container?.translationY = screenHeight * (1f - animation.animatedFraction)
    }
}
