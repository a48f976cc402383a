package com.zomato.crystal.view

import android.view.View

/** Of the order-tracking screen V2: Plays the animation at the url over the whole screen (the screen hides it when it ends); none hides it. */
class FullPageLottieHandler(private val fragment: CrystalFragmentV2) : (String?) -> Unit {
    override fun invoke(value: String?) {
        val lottie = fragment.fullPageLottie ?: return
        if (value.isNullOrEmpty()) {
            lottie.cancelAnimation()
            lottie.visibility = View.GONE
        } else {
            lottie.visibility = View.VISIBLE
            lottie.setAnimationFromUrl(value)
            lottie.playAnimation()
        }
    }
}
