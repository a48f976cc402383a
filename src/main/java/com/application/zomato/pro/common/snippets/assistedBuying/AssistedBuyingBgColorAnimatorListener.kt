package com.application.zomato.pro.common.snippets.assistedBuying

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

/** The card's colour change starts: the icon's round background shows. */
class AssistedBuyingBgColorAnimatorListener(private val helper: AssistedBuyingPillHelper) : AnimatorListenerAdapter() {
    override fun onAnimationStart(animation: Animator) {
        helper.iconBackgroundView?.visibility = View.VISIBLE
    }
}
