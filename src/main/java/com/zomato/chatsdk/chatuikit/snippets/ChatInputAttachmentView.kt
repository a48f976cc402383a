package com.zomato.chatsdk.chatuikit.snippets

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The chat input's attachment icons; a tap on one goes to [listener] with its type. */
class ChatInputAttachmentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {
    var listener: Listener? = null

    interface Listener {
        fun onAttachmentIconClicked(iconType: String)

        /** The attachment button itself was tapped (the icons are to open). */
        fun onAttachmentClicked()
    }
}
