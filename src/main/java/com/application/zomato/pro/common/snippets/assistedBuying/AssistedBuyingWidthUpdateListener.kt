package com.application.zomato.pro.common.snippets.assistedBuying

import android.animation.ValueAnimator
import android.view.View

/** Sets a width of the pill to the animated value: type 0 the card's ([AssistedBuyingPillHelper.containerView]), 1 the message row's. */
class AssistedBuyingWidthUpdateListener(private val helper: AssistedBuyingPillHelper, private val type: Int) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val view: View = (if (type == 0) helper.containerView else helper.messageLayout) ?: return
        val params = view.layoutParams ?: return
        params.width = animation.animatedValue as Int
        view.layoutParams = params
    }
}
