package com.zomato.ui.lib.organisms.snippets.textsnippet.type16

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** The text snippet type 16 showing [data]; a tap runs its click action through [callback]. */
class TextSnippetType16 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var callback: Callback? = null
) : FrameLayout(context, attrs, defStyleAttr) {

    var data: TextSnippetType16Data? = null

    interface Callback {
        fun onTextSnippetType16Clicked(clickAction: ActionItemData?)
    }
}

/** The server's data of [TextSnippetType16]. */
class TextSnippetType16Data(
    @SerializedName("click_action")
    val clickAction: ActionItemData? = null
) : UniversalRvData, Serializable
