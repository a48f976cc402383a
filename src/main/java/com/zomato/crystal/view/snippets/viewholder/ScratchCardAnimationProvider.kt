package com.zomato.crystal.view.snippets.viewholder

import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.lib.organisms.snippets.scratchcard.ScratchCardIntroAnimView

/**
 * A screen that plays the scratch-card animations over itself: the card's intro view, and the
 * full-screen lottie played with it. Either is null while the screen cannot show it.
 */
interface ScratchCardAnimationProvider {
    fun getScratchCardView(): ScratchCardIntroAnimView?

    fun getLottieView(): ZLottieAnimationView?
}
