package com.zomato.ui.lib.organisms.snippets.tips.type3

import androidx.appcompat.widget.SwitchCompat
import com.zomato.ui.lib.organisms.snippets.crystal.type5.SnippetClickDispatcher
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieListener
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type34.LottieCompositionDispatcher
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type34.LottieFailureDispatcher
import java.io.Serializable
import kotlin.jvm.internal.Ref

/**
 * The tips snippet's animation: loaded from a URL, hidden when it fails to load. A tap on its reset
 * button goes to [callback] with its [data].
 */
class TipsSnippetType3 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val lottieView = ZLottieAnimationView(context)

    var data: TipsSnippetDataType3? = null
    var callback: Callback? = null

    interface Callback {
        fun onResetTipButtonClicked(data: TipsSnippetDataType3?)
    }

    /** The snippet's switch; a tap on the snippet flips it. */
    val toggle = SwitchCompat(context)

    init {
        addView(lottieView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(toggle)
        setOnClickListener(SnippetClickDispatcher(this, 17))
    }

    /** Loads the animation at [url] into [lottieView]. */
    fun loadLottie(url: String) {
        val task = LottieCompositionFactory.fromUrl(context, url)
        val failureListener = Ref.ObjectRef<LottieListener<Throwable>?>()
        failureListener.element = LottieFailureDispatcher(this, failureListener, task, 1)
        task.addListener(LottieCompositionDispatcher(this, 1))
        task.addFailureListener(failureListener.element)
    }

    fun onLottieLoadFailed() {
        lottieView.visibility = View.GONE
    }
}

/** The server's data of [TipsSnippetType3]. */
class TipsSnippetDataType3 : UniversalRvData, Serializable
