package com.zomato.ui.lib.organisms.snippets.imagetext.v3Type33

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.google.gson.annotations.SerializedName
import com.zomato.sushilib.molecules.inputfields.SnippetClickListener
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** The snippet showing [data]; a tap on it sends its click action to [listener]. */
class ZV3ImageTextSnippetType33 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    var listener: Listener? = null
) : FrameLayout(context, attrs) {

    var data: V3ImageTextSnippetDataType33? = null

    init {
        setOnClickListener(SnippetClickListener(this, 12))
    }

    interface Listener {
        fun onV3ImageTextSnippetType33Clicked(clickAction: ActionItemData?)
    }

    companion object {
        /** A tap on [view]: its data's click action goes to its listener. */
        @JvmStatic
        fun handleClick(view: ZV3ImageTextSnippetType33) {
            view.listener?.onV3ImageTextSnippetType33Clicked(view.data?.clickAction)
        }
    }
}

/** The server's data of [ZV3ImageTextSnippetType33]. */
class V3ImageTextSnippetDataType33(
    @SerializedName("click_action")
    val clickAction: ActionItemData? = null
) : UniversalRvData, Serializable
