package com.application.zomato.pro.common.snippets.assistedBuying

import android.animation.ValueAnimator
import android.graphics.PorterDuff

/** Tints the icon's round background with the animated colour (type 0: while the pill collapses). */
class AssistedBuyingBgColorUpdateListener(private val helper: AssistedBuyingPillHelper, private val type: Int) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        helper.iconBackgroundView?.background?.setColorFilter(animation.animatedValue as Int, PorterDuff.Mode.SRC_IN)
    }
}
