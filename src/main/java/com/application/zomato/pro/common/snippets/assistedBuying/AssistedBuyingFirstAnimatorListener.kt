package com.application.zomato.pro.common.snippets.assistedBuying

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

/** The first animation of the pill: it shows as it starts, and no set runs once it ended. */
class AssistedBuyingFirstAnimatorListener(private val helper: AssistedBuyingPillHelper) : AnimatorListenerAdapter() {
    override fun onAnimationStart(animation: Animator) {
        helper.containerView.visibility = View.VISIBLE
    }

    override fun onAnimationEnd(animation: Animator) {
        helper.animatorSet = null
    }
}
