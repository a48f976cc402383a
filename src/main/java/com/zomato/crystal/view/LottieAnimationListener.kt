package com.zomato.crystal.view

import android.view.View
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieOnCompositionLoadedListener
import com.zomato.ui.atomiclib.data.image.AnimationData

/**
 * Once the sheet's header animation ([animationData]) has loaded, [fragment]'s animation view
 * shows and plays it, as many times again as the data's repeat count says (-1: forever).
 */
class LottieAnimationListener(
    private val fragment: CrystalBottomSheetFragmentV2,
    private val animationData: AnimationData
) : LottieOnCompositionLoadedListener {
    override fun onCompositionLoaded(composition: LottieComposition?) {
        val view = fragment.lottieView ?: return
        // A later url replaced this one meanwhile: its own listener shows it.
        if (fragment.currentAnimationUrl != animationData.url) return
        view.visibility = View.VISIBLE
        view.repeatCount = animationData.repeatCount ?: 0
        view.playAnimation()
    }
}
