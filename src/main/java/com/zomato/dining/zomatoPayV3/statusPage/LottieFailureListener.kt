package com.zomato.dining.zomatoPayV3.statusPage

import android.view.View
import com.airbnb.lottie.LottieListener
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView

/** The header image's animation failed to load: [lottieView] hides. */
class LottieFailureListener(private val lottieView: ZLottieAnimationView) : LottieListener<Throwable> {
    override fun onResult(result: Throwable) {
        lottieView.visibility = View.GONE
    }
}
