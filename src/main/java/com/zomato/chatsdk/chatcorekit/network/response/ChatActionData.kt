package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** An action of a chat button: its [type] ("retry_callback", "cancel_callback", "deeplink", "close" …) and the [url] a deeplink opens. */
class ChatActionData(
    @SerializedName("type")
    val type: String? = null,
    @SerializedName("url")
    val url: String? = null
) : Serializable

/** A chat button: its text and [buttonAction]. */
class ChatButtonData(
    @SerializedName("text")
    val text: String? = null,
    @SerializedName("action")
    val buttonAction: ChatActionData? = null
) : Serializable

/** The alert asking the user to confirm cancelling a callback. */
class ChatAlertData(
    @SerializedName("image")
    val image: ImageData? = null,
    @SerializedName("title")
    val title: TextData? = null,
    @SerializedName("positive_action")
    val positiveAction: ChatButtonData? = null,
    @SerializedName("neutral_action")
    val neutralAction: ChatButtonData? = null,
    @SerializedName("is_blocking")
    val isBlocking: Boolean? = null
) : Serializable
