package com.zomato.chatsdk.chatuikit.snippets

import android.content.Context
import android.widget.EditText
import android.widget.LinearLayout

/** The chat's input bar: its text field and the message it replies to; taps go to [interaction]. */
class ChatInputSnippet(context: Context, var interaction: Any? = null) : LinearLayout(context) {
    val inputTextField: EditText? = EditText(context).also { addView(it) }
    var replyData: Any? = null

    interface ChatInputInteraction {
        fun onAttachmentIconClicked(iconType: String?, text: String, replyData: Any?)

        /** The send button was tapped with the typed [text]. */
        fun onSendButtonClicked(text: String, replyData: Any?)
    }
}
