package com.zomato.crystal.v3.views

import android.view.View
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieOnCompositionLoadedListener
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.data.image.AnimationData

/**
 * Shows and plays the animation behind the header once its composition has loaded, unless the
 * header has moved on to another animation meanwhile.
 */
class BgAnimationLoadedListener(
    private val fragment: CrystalFragmentV3,
    private val animationData: AnimationData,
) : LottieOnCompositionLoadedListener {
    override fun onCompositionLoaded(composition: LottieComposition?) =
        playLoadedAnimation(fragment.bgAnimationView, fragment.bgAnimationUrl, animationData, composition)
}

/** Shows and plays [view] once [composition] has loaded, unless [currentUrl] has moved on from [animationData]'s. */
internal fun playLoadedAnimation(
    view: ZLottieAnimationView?,
    currentUrl: String?,
    animationData: AnimationData,
    composition: LottieComposition?,
) {
    if (view == null || composition == null || currentUrl != animationData.url) return
    view.visibility = View.VISIBLE
    view.repeatCount = animationData.repeatCount ?: -1
    view.playAnimation()
}
