package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/** An action the chat server sends (e.g. on a banner): its type and the click action it runs. */
class ChatBaseAction(
    @SerializedName("type")
    val type: String? = null,
    @SerializedName("click_action")
    val clickAction: ActionItemData? = null
) : Serializable
