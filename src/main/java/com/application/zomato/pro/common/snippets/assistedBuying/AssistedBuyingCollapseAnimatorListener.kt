package com.application.zomato.pro.common.snippets.assistedBuying

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

/** The pill collapsed to its icon: the message row hides. */
class AssistedBuyingCollapseAnimatorListener(private val helper: AssistedBuyingPillHelper) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        helper.messageLayout?.visibility = View.GONE
    }
}
