package com.zomato.ui.atomiclib.animation

import android.animation.Animator
import android.content.Context
import android.util.AttributeSet
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieOnCompositionLoadedListener
import com.zomato.ui.atomiclib.data.image.AnimationData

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

    /** Plays the animation. */
    fun playAnim() = playAnimation()

    /** Loads [data]'s animation (from its url, else its bundled asset) and plays it [data]'s repeat count times (-1: forever). */
    fun setAnimationData(data: AnimationData?) {
        data ?: return
        val url = data.url
        if (!url.isNullOrEmpty()) setAnimationFromUrl(url) else data.imageName?.let { setAnimation(it) }
        repeatCount = data.repeatCount ?: 0
        playAnimation()
    }

    /** Stops the animation and takes it back to its first frame. */
    fun resetAnimation() {
        cancelAnimation()
        progress = 0f
    }

    /** [listener] hears when the view gets its composition. */
    fun addCompositionListener(listener: LottieOnCompositionLoadedListener) = addLottieOnCompositionLoadedListener(listener)

    /** Adds [listener] to the animation's listeners. */
    fun k(listener: Animator.AnimatorListener) = addAnimatorListener(listener)
}
