package com.zomato.chatsdk.chatuikit.snippets

import android.content.Context
import android.widget.FrameLayout

/** The chat's empty or failed state; its retry button tells [interaction]. */
class ChatSDKNoContentView(context: Context) : FrameLayout(context) {
    interface Interaction {
        fun onRetryClicked()
    }

    var interaction: Interaction? = null
}
