package com.zomato.chatsdk.chatuikit.snippets

import android.content.Context
import android.widget.FrameLayout

/** A chat message's view; an update set while it could not be shown waits in [pendingUpdate]. */
open class ChatSnippetView(context: Context) : FrameLayout(context) {
    var pendingUpdate: Runnable? = null

    /** Told when the message is tapped. */
    interface Interaction {
        fun onClicked()
    }
    var interaction: Interaction? = null

    companion object {
        /** Runs [view]'s waiting update once, if it has one. */
        @JvmStatic
        fun runPendingUpdate(view: ChatSnippetView) {
            val update = view.pendingUpdate ?: return
            view.pendingUpdate = null
            update.run()
        }
    }
}
