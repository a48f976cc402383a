package com.zomato.chatsdk.chatuikit.data

import com.zomato.chatsdk.chatcorekit.network.response.ChatButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** What a chat dialog shows: image, title, subtitle, its two buttons; a blocking one can't be dismissed outside its buttons. */
class ChatSDKDialogViewData(
    val image: ImageData?,
    val title: TextData?,
    val subtitle: TextData?,
    val positiveAction: ChatButtonData?,
    val neutralAction: ChatButtonData?,
    val isBlocking: Boolean
) : Serializable
