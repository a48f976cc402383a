package com.zomato.chatsdk.chatuikit.snippets

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** A chat message's action row ([data]); its tap goes to [interaction]. */
class ChatActionSnippet @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    var interaction: Interaction? = null
    var data: UniversalRvData? = null

    interface Interaction {
        fun onClicked(data: UniversalRvData?)
    }
}
