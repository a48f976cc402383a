package com.zomato.android.zcommons.popups

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** A popup laid over a page; a tap on its action goes to [listener]. */
class PopupView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    interface Listener {
        fun onPopupAction()
    }

    var listener: Listener? = null
}
