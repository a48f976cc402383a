package com.zomato.crystal.view

import android.view.View

/** Of the order-tracking screen V2: Plays the animation at the url once at the bottom of the screen. */
class BottomLottieEventHandler(private val fragment: CrystalFragmentV2) : (String) -> Unit {
    override fun invoke(value: String) {
        val lottie = fragment.bottomLottieView ?: return
        lottie.visibility = View.VISIBLE
        lottie.setAnimationFromUrl(value)
        lottie.repeatCount = 0
        lottie.playAnimation()
    }
}
