package com.zomato.ui.lib.organisms.snippets.imagetext.v2type79

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.LinearLayout
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.lib.organisms.snippets.crystal.type5.SnippetClickDispatcher
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type38.SnippetClickListener
import java.io.Serializable

/**
 * The image-text snippet v2 type 79: its right button, and the loader that may take the button's
 * place once it is tapped; a tap on the button goes to [listener].
 */
class ZV2ImageTextSnippetType79 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var listener: Listener? = null
) : LinearLayout(context, attrs, defStyleAttr) {

    var snippetData: ZV2ImageTextSnippetDataType79? = null

    val rightButton: ZButton? = ZButton(context)
    val rightButtonLoader: ZLottieAnimationView? = ZLottieAnimationView(context).apply { visibility = GONE }

    interface Listener {
        fun onV2ImageTextSnippetType79RightButtonClicked(data: ZV2ImageTextSnippetDataType79?)
        fun onV2ImageTextSnippetType79RightIconClicked(data: ZV2ImageTextSnippetDataType79?)
        fun onV2ImageTextSnippetType79Clicked(data: ZV2ImageTextSnippetDataType79?)
    }

    init {
        addView(rightButton, LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        addView(rightButtonLoader, LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        setOnClickListener(SnippetClickDispatcher(this, 6))
    }

    /** Shows [button] when [buttonData] has a text (else hides it); its taps go to [listener]. */
    fun bindRightButton(buttonData: ButtonData?, button: ZButton?) {
        button ?: return
        button.visibility = if (buttonData?.text.isNullOrBlank()) GONE else VISIBLE
        button.setOnClickListener(SnippetClickListener(this, 2))
    }
}

/** The server's data of [ZV2ImageTextSnippetType79]. */
class ZV2ImageTextSnippetDataType79(
    @SerializedName("right_container")
    val rightContainer: ZV2ImageTextSnippetType79RightContainer? = null,
    /** Whether a tap on the right button turns it into a loader. */
    @SerializedName("should_show_right_button_loader")
    val shouldShowRightButtonLoader: Boolean? = null,
    /** The gap between the right button's text and its icon. */
    @SerializedName("right_button_drawable_padding")
    val rightButtonDrawablePadding: Float? = null
) : UniversalRvData, Serializable

/** The right part of [ZV2ImageTextSnippetType79]: its button. */
class ZV2ImageTextSnippetType79RightContainer(
    @SerializedName("button")
    val button: ButtonData? = null,
    @SerializedName("icon")
    val icon: IconData? = null
) : Serializable
