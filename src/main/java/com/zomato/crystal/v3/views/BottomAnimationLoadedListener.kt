package com.zomato.crystal.v3.views

import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieOnCompositionLoadedListener
import com.zomato.ui.atomiclib.data.image.AnimationData

/**
 * Shows and plays the header's bottom animation once its composition has loaded, unless the header
 * has moved on to another animation meanwhile.
 */
class BottomAnimationLoadedListener(
    private val fragment: CrystalFragmentV3,
    private val animationData: AnimationData,
) : LottieOnCompositionLoadedListener {
    override fun onCompositionLoaded(composition: LottieComposition?) =
        playLoadedAnimation(fragment.bottomAnimationView, fragment.bottomAnimationUrl, animationData, composition)
}
