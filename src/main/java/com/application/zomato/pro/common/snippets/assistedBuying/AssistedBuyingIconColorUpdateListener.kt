package com.application.zomato.pro.common.snippets.assistedBuying

import android.animation.ValueAnimator
import android.widget.TextView

/** Colours the icon (an icon-font text) with the animated colour (type 0: while the pill collapses). */
class AssistedBuyingIconColorUpdateListener(private val helper: AssistedBuyingPillHelper, private val type: Int) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        (helper.iconView as? TextView)?.setTextColor(animation.animatedValue as Int)
    }
}
