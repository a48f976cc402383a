package com.zomato.ui.atomiclib.animation

import android.animation.Animator
import android.content.Context
import android.util.AttributeSet
import com.airbnb.lottie.LottieAnimationView

/** The UI kit's Lottie view; [g] and [k] are its short names for play and add-listener. */
open class ZLottieAnimationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LottieAnimationView(context, attrs, defStyleAttr) {

    /** Plays the animation. */
    fun g() = playAnimation()

    /** Plays the animation. */
    fun playLottie() = playAnimation()

    /** Adds [listener] to the animation's listeners. */
    fun k(listener: Animator.AnimatorListener) = addAnimatorListener(listener)
}
