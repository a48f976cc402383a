package com.zomato.chatsdk.chatuikit.snippets

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** A choice of a chat list at [position]; a tap tells [interaction] which one was picked. */
class ChatItemSnippet @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    interface Interaction {
        fun onItemSelected(position: Int)
    }

    var position: Int = 0
    var interaction: Interaction? = null
}
