package com.zomato.chatsdk.chatuikit.molecules

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The chat header's agent row; a tap goes to [presenter]. */
class AgentDetailsView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    interface Presenter {
        fun onAgentDetailsClicked()
    }

    var presenter: Presenter? = null
}
