package com.zomato.dining.zomatoPayV3.statusPage

import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieListener
import com.airbnb.lottie.LottieOnCompositionLoadedListener
import com.airbnb.lottie.LottieTask
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.data.image.AnimationData
import kotlin.jvm.internal.Ref

/**
 * Once [lottieView] has its composition, the load listener ([listenerRef]) is taken off [task] and the
 * animation plays [animationData]'s repeat count (-1 or none: forever).
 */
class LottieDetachListener(
    private val task: LottieTask<LottieComposition>,
    private val listenerRef: Ref.ObjectRef<LottieListener<LottieComposition>>,
    private val lottieView: ZLottieAnimationView,
    private val animationData: AnimationData
) : LottieOnCompositionLoadedListener {
    override fun onCompositionLoaded(composition: LottieComposition?) {
        listenerRef.element?.let { task.removeListener(it) }
        lottieView.repeatCount = animationData.repeatCount ?: -1
        lottieView.playAnimation()
    }
}
