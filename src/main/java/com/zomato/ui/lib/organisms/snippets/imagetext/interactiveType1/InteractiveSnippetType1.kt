package com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType1

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.airbnb.lottie.LottieComposition
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView

/** A snippet that plays a Lottie animation; it stays hidden while it has no composition. */
class InteractiveSnippetType1 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    val animationView = ZLottieAnimationView(context).also { addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)) }

    /** Plays the snippet's animation. */
    inner class LottieAnimationHelper {
        fun start() = animationView.playAnimation()
    }

    val animationHelper = LottieAnimationHelper()

    /** Told once the snippet's animation was played, so it is not played again. */
    interface AnimationFlagListener {
        fun interactiveSnippetType1UpdateAnimationPlayedFlag(played: Boolean)
    }

    var animationFlagListener: AnimationFlagListener? = null

    /** The data the snippet shows. */
    var snippetData: InteractiveSnippetDataType1? = null

    /** A tap on the snippet plays its animation again. */
    fun onSnippetClicked() = animationHelper.start()

    var lottieComposition: LottieComposition? = null
        set(value) {
            field = value
            if (value != null) {
                animationView.setComposition(value)
                animationView.visibility = View.VISIBLE
            } else {
                animationView.visibility = View.GONE
            }
        }
}
