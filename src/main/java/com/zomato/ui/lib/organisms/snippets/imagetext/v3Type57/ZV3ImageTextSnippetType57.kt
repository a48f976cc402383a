package com.zomato.ui.lib.organisms.snippets.imagetext.v3Type57

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.crystal.type5.SnippetClickDispatcher
import java.io.Serializable

/** The snippet showing [data]; a tap on it sends its click action to [listener]. */
class ZV3ImageTextSnippetType57 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    var listener: Listener? = null
) : FrameLayout(context, attrs) {

    var data: V3ImageTextSnippetDataType57? = null

    init {
        setOnClickListener(SnippetClickDispatcher(this, 7))
    }

    interface Listener {
        fun onV3ImageTextSnippetType57Clicked(clickAction: ActionItemData?)
    }

    companion object {
        /** A tap on [view]: its data's click action goes to its listener. */
        @JvmStatic
        fun handleClick(view: ZV3ImageTextSnippetType57) {
            view.listener?.onV3ImageTextSnippetType57Clicked(view.data?.clickAction)
        }
    }
}

/** The server's data of [ZV3ImageTextSnippetType57]. */
class V3ImageTextSnippetDataType57(
    @SerializedName("click_action")
    val clickAction: ActionItemData? = null
) : UniversalRvData, Serializable
