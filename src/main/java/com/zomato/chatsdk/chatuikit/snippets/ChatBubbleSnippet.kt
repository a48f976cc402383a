package com.zomato.chatsdk.chatuikit.snippets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

/** A chat message bubble; its bottom container (e.g. "was this helpful?") is tapped once, then cleared. */
class ChatBubbleSnippet @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    /** A bubble's data: the bottom container under the message, if any. */
    open class BaseBubbleData(var bottomContainerData: Any? = null)

    interface Interaction {
        fun onBottomContainerClicked(data: BaseBubbleData)
    }

    var bubbleData: BaseBubbleData? = null

    /** The bubble itself (this view), whose width the bubble's inner rows may fill. */
    val bubbleView: View
        get() = this
    var interaction: Interaction? = null
    val bottomContainer: View = View(context).also { addView(it) }

    /** Shows the bottom container only while the bubble has one. */
    fun refreshView() {
        bottomContainer.visibility = if (bubbleData?.bottomContainerData != null) View.VISIBLE else View.GONE
    }
}
