package com.zomato.chatsdk.views

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The chat's error banner showing [state] (e.g. no network); a tap on its action goes to an [Interaction] with that state. */
class ErrorStateBannerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    var state: String? = null

    interface Interaction {
        fun onAction(state: String?)
    }
}
