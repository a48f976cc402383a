package com.zomato.ui.lib.organisms.snippets.imagetext.v2type52

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** The image-text snippet v2 type 52 showing [snippetData]; a tap runs its click action through [listener]. */
class ZV2ImageTextSnippetType52 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var listener: Listener? = null
) : FrameLayout(context, attrs, defStyleAttr) {

    var snippetData: ZV2ImageTextSnippetDataType52? = null

    interface Listener {
        fun onZV2ImageTextType52Click(clickAction: ActionItemData?)
    }
}

/** The server's data of [ZV2ImageTextSnippetType52]. */
class ZV2ImageTextSnippetDataType52(
    @SerializedName("click_action")
    val clickAction: ActionItemData? = null
) : UniversalRvData, Serializable
