package com.airbnb.lottie

import android.animation.ValueAnimator
import com.zomato.crystal.view.CrystalFragmentV2

/**
 * The shipped app's shortened name of an animation-update listener that several screens share;
 * [b] picks it:
 * 4: the order-tracking screen V2's ([a]) spinning refresh button stops once the screen is gone.
 */
class n(private val a: Any, private val b: Int) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (b) {
            4 -> if (!(a as CrystalFragmentV2).isAdded) animation.cancel()
        }
    }
}
