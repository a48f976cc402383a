package com.zomato.chatsdk.chatuikit.snippets

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** A chat card showing one [item]; a tap hands it to [interaction]. */
class ChatSnippet @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    var item: Any? = null
    var interaction: Interaction? = null

    interface Interaction {
        fun onItemClicked(item: Any?)
    }
}
