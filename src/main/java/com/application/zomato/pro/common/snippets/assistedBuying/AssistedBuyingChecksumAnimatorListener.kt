package com.application.zomato.pro.common.snippets.assistedBuying

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

/** A pill already shown opens at once: it shows as its fade starts. */
class AssistedBuyingChecksumAnimatorListener(private val helper: AssistedBuyingPillHelper) : AnimatorListenerAdapter() {
    override fun onAnimationStart(animation: Animator) {
        helper.containerView.visibility = View.VISIBLE
    }
}
