package com.zomato.ui.lib.organisms.snippets.animatedsnippets.type1

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

/** Shows a [ZAnimatedSnippetDataType1]: its animation plays in [binding]'s Lottie view. */
class ZAnimatedSnippetType1 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    /** The snippet's views. */
    class Binding(private val lottieAnimationView: ZLottieAnimationView) {
        fun getLottieAnimationView(): ZLottieAnimationView = lottieAnimationView
    }

    val binding = Binding(ZLottieAnimationView(context))

    init {
        gravity = Gravity.CENTER
        addView(binding.getLottieAnimationView())
    }

    /** Plays [data]'s animation (as often as it says; once when it does not). */
    fun setData(data: ZAnimatedSnippetDataType1?) {
        val animation = data?.animatedImage?.animationData
        AtomicViewUtils.playLottie(binding.getLottieAnimationView(), animation?.url, animation?.repeatCount, 0)
    }
}
