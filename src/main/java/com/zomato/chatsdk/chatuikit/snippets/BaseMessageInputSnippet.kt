package com.zomato.chatsdk.chatuikit.snippets

import android.content.Context
import android.widget.LinearLayout

/** The base of the chat's message input bars: [isSendInProgress] is set while a message is being sent. */
open class BaseMessageInputSnippet(context: Context) : LinearLayout(context) {
    var isSendInProgress = false
}
