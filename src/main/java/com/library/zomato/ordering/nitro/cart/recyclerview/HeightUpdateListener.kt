package com.library.zomato.ordering.nitro.cart.recyclerview

import android.animation.ValueAnimator
import android.view.View
import com.zomato.ui.android.utils.ViewUtils

/**
 * Follows a height animation; [type] picks what takes each animated height:
 * 0: the view [target] (the cooking instructions sheet's content).
 */
class HeightUpdateListener(private val target: Any, private val type: Int) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (type) {
            0 -> ViewUtils.setHeight(target as View, animation.animatedValue as Int)
        }
    }
}
