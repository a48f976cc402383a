package com.zomato.chatsdk.chatuikit.snippets

import android.content.Context
import android.widget.FrameLayout

/** A chat snippet that the user can tap; the tap goes to [interaction]. */
class ChatInteractionSnippet(context: Context) : FrameLayout(context) {
    interface Interaction {
        fun onSnippetClicked()
    }

    var interaction: Interaction? = null
}
