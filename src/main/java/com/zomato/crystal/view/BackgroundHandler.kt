package com.zomato.crystal.view

import android.animation.ValueAnimator
import android.view.View
import com.zomato.ui.atomiclib.data.image.AnimationData

/** Of the order-tracking screen V2: Plays the header's background animation behind the toolbar; hides it when the order has none. */
class BackgroundHandler(private val fragment: CrystalFragmentV2) : (AnimationData?) -> Unit {
    override fun invoke(value: AnimationData?) {
        val lottie = fragment.bgLottieView ?: return
        val url = value?.url
        if (url.isNullOrEmpty()) {
            lottie.cancelAnimation()
            lottie.visibility = View.GONE
        } else {
            lottie.visibility = View.VISIBLE
            lottie.setAnimationFromUrl(url)
            lottie.repeatCount = value.repeatCount ?: ValueAnimator.INFINITE
            lottie.playAnimation()
        }
    }
}
