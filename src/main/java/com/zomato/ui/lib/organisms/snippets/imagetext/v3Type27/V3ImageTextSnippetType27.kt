package com.zomato.ui.lib.organisms.snippets.imagetext.v3Type27

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/**
 * The image-text snippet v3 type 27 showing [currentData]: its right button ([rightButtonView]) is
 * swapped for [progressLottieView] while its action runs; [progressLottieCheck] tells that it is.
 */
class V3ImageTextSnippetType27 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    var currentData: V3ImageTextSnippetDataType27? = null

    val rightButtonView = View(context).also { addView(it) }

    val progressLottieView = ZLottieAnimationView(context).also {
        it.visibility = View.GONE
        addView(it)
    }

    var progressLottieCheck = false
}

/** The server's data of [V3ImageTextSnippetType27]: its right button and that button's progress animation. */
class V3ImageTextSnippetDataType27(
    @SerializedName("right_button")
    val rightButton: ButtonData? = null,
    @SerializedName("right_button_progress_lottie")
    val rightButtonProgressLottie: AnimationData? = null
) : UniversalRvData, Serializable
