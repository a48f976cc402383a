package com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type10

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** The multi-line text snippet type 10 showing [multilineData]; a tap on its bottom tag goes to [listener]. */
class MultiLineTextSnippetType10 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var listener: Listener? = null
) : FrameLayout(context, attrs, defStyleAttr) {

    var multilineData: ZMultilineTextSnippetDataType10? = null

    interface Listener {
        fun onMultiLineTextSnippetType10BottomTagClicked(clickAction: ActionItemData?)
    }
}

/** The server's data of [MultiLineTextSnippetType10]. */
class ZMultilineTextSnippetDataType10(
    @SerializedName("bottom_tag")
    val bottomTag: TagData? = null
) : UniversalRvData, Serializable
