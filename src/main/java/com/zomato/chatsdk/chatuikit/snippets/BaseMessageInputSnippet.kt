package com.zomato.chatsdk.chatuikit.snippets

import android.content.Context
import android.view.View
import android.widget.LinearLayout

/**
 * The base of the chat's message input bars: [isSendInProgress] is set while a message is being
 * sent; [overlayView] covers the bar while the input is not available.
 */
open class BaseMessageInputSnippet(context: Context) : LinearLayout(context) {
    var isSendInProgress = false
    var overlayView: View? = null
    var interaction: Interaction? = null

    /** Hears the bar's action button. */
    interface Interaction {
        fun onActionButtonClicked()
    }
}
