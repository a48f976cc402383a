package com.zomato.chatsdk.chatuikit.snippets

import android.content.Context
import android.widget.EditText
import android.widget.LinearLayout

/** The chat's input bar: its text field and the message it replies to; taps go to [interaction]. */
class ChatInputSnippet(context: Context, var interaction: Any? = null) : LinearLayout(context) {
    val inputTextField: EditText? = EditText(context).also { addView(it) }
    var replyData: Any? = null

    /** Whether the bar offers a voice message (its right icon is the mic while the field is empty). */
    var isAudioInputEnabled: Boolean = false

    /** What the bar's right icon is when tapped: the mic or the send button. */
    enum class RightIconTypes { AUDIO_ICON, SEND_ICON }

    fun isInputEmpty(): Boolean = inputTextField?.text.isNullOrBlank()

    /** Enters or leaves the reply mode; leaving it drops the message being replied to. */
    fun setReplyModeActive(active: Boolean) {
        if (!active) replyData = null
    }

    /** Empties the field. */
    fun resetInput() {
        inputTextField?.setText("")
    }

    interface ChatInputInteraction {
        fun onAttachmentIconClicked(iconType: String?, text: String, replyData: Any?)

        /** The send button was tapped with the typed [text]. */
        fun onSendButtonClicked(text: String, replyData: Any?)

        /** The right icon was tapped with the typed [text]: [iconType] tells a voice message from a text one. */
        fun onSendClicked(text: String, replyData: Any?, iconType: RightIconTypes)
    }
}
