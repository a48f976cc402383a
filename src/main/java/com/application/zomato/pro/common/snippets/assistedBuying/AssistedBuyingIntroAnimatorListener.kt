/*
 * Makes the pill's container visible the moment the intro animation starts, so the pill appears as
 * the animation begins.
 */
package com.application.zomato.pro.common.snippets.assistedBuying

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

/** The pill's intro starts: the pill shows. */
class AssistedBuyingIntroAnimatorListener(private val helper: AssistedBuyingPillHelper) : AnimatorListenerAdapter() {
    override fun onAnimationStart(animation: Animator) {
        helper.containerView.visibility = View.VISIBLE
    }
}
