package com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType1

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieComposition

/** A snippet that plays a Lottie animation; it stays hidden while it has no composition. */
class InteractiveSnippetType1 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val animationView = LottieAnimationView(context).also { addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)) }

    /** Plays the snippet's animation. */
    inner class LottieAnimationHelper {
        fun start() = animationView.playAnimation()
    }

    val animationHelper = LottieAnimationHelper()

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
