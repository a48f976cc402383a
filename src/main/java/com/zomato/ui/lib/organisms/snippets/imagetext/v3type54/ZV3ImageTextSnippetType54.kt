package com.zomato.ui.lib.organisms.snippets.imagetext.v3type54

import android.content.Context
import android.util.AttributeSet
import android.widget.Button
import android.widget.FrameLayout
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.crystal.type5.SnippetClickDispatcher
import java.io.Serializable

/** The snippet showing [data]; a tap on its button goes to [listener] with the data's click action. */
class ZV3ImageTextSnippetType54 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    var listener: Listener? = null
) : FrameLayout(context, attrs) {

    var data: V3ImageTextSnippetDataType54? = null

    val button = Button(context).also {
        addView(it)
        it.setOnClickListener(SnippetClickDispatcher(this, 9))
    }

    interface Listener {
        fun onV3ImageTextSnippetType54ButtonClicked(clickAction: ActionItemData?, data: V3ImageTextSnippetDataType54?)
    }

    companion object {
        /** [view] shows [data]: its button's taps then go with the data's click action. */
        @JvmStatic
        fun applyData(view: ZV3ImageTextSnippetType54, data: V3ImageTextSnippetDataType54) {
            view.data = data
        }
    }
}

/** The server's data of [ZV3ImageTextSnippetType54]. */
class V3ImageTextSnippetDataType54(
    @SerializedName("click_action")
    val clickAction: ActionItemData? = null
) : UniversalRvData, Serializable
