package com.zomato.ui.lib.organisms.snippets.imagetext.type39

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.button.ToggleButtonData
import java.io.Serializable

/** The image-text snippet of type 39 showing [data]; a tap on its right toggle button goes to [listener]. */
class ImageTextType39Snippet @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    var data: ImageTextSnippetDataType39? = null

    var listener: Listener? = null

    interface Listener {
        fun onType39RightButtonClicked(data: ImageTextSnippetDataType39?, callback: RightButtonCallback)
    }

    /** Hands the listener the [snippet] whose right button was tapped, to report back to it. */
    class RightButtonCallback(val snippet: ImageTextType39Snippet)
}

/** The server's data of [ImageTextType39Snippet]: its right toggle button. */
class ImageTextSnippetDataType39(
    @SerializedName("right_toggle_button")
    val rightToggleButton: ToggleButtonData? = null
) : UniversalRvData, Serializable
