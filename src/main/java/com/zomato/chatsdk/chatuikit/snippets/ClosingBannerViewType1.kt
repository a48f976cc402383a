package com.zomato.chatsdk.chatuikit.snippets

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.chatsdk.chatuikit.data.ActionableButton

/** The banner shown when a chat is closing; a tap on its button goes to [listener]. */
class ClosingBannerViewType1 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    var listener: Listener? = null

    interface Listener {
        fun onActionButtonClicked(button: ActionableButton)
    }
}
