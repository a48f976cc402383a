package com.zomato.chatsdk.chatuikit.data

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** A chat card of the conversation (e.g. an order alert): the [item] it shows. */
class ChatSnippetData(
    @SerializedName("item")
    val item: Any? = null,
) : UniversalRvData, Serializable
