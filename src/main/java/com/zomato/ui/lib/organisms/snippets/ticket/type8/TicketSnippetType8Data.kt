package com.zomato.ui.lib.organisms.snippets.ticket.type8

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** A small ticket (an offer applied to the order): its texts, its tap's action and the height it is laid out at. */
class TicketSnippetType8Data(
    @SerializedName("title")
    val titleData: TextData? = null,
    @SerializedName("subtitle")
    val subtitleData: TextData? = null,
    @SerializedName("subtitle2")
    val subtitle2Data: TextData? = null,
    @SerializedName("click_action")
    val clickAction: ActionItemData? = null
) : UniversalRvData, Serializable {
    /** The height in px that a row of tickets lays each one out at; null wraps its content. */
    var snippetHeight: Int? = null
}
