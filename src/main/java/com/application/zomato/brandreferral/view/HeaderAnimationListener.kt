package com.application.zomato.brandreferral.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

/** Ends the referral page's header animation: the card rests in place and the animator is let go. */
class HeaderAnimationListener(private val fragment: BrandReferralFragment) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        fragment.container?.translationY = 0f
        fragment.animator = null
    }
}
