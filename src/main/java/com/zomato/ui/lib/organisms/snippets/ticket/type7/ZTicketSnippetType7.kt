package com.zomato.ui.lib.organisms.snippets.ticket.type7

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** The ticket snippet of type 7 showing [data]; a tap on it goes to [listener] with its click action. */
class ZTicketSnippetType7 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    var data: ZTicketSnippetDataType7? = null

    var listener: Listener? = null

    interface Listener {
        fun onTicketSnippetType7Click(clickAction: ActionItemData?)
    }
}

/** The server's data of [ZTicketSnippetType7]: the action a tap runs. */
class ZTicketSnippetDataType7(
    @SerializedName("click_action")
    val clickAction: ActionItemData? = null
) : UniversalRvData, Serializable
