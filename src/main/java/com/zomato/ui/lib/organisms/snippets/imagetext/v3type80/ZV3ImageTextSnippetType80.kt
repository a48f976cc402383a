package com.zomato.ui.lib.organisms.snippets.imagetext.v3type80

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** The image-text snippet v3 type 80 showing [snippetData]; a tap on its button goes to [listener]. */
class ZV3ImageTextSnippetType80 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var listener: Listener? = null
) : FrameLayout(context, attrs, defStyleAttr) {

    var snippetData: ZV3ImageTextSnippetDataType80? = null

    interface Listener {
        fun onV3ImageTextSnippetType80ButtonClick(buttonData: ButtonData?)
    }
}

/** The server's data of [ZV3ImageTextSnippetType80]. */
class ZV3ImageTextSnippetDataType80(
    @SerializedName("button")
    val buttonData: ButtonData? = null
) : UniversalRvData, Serializable
