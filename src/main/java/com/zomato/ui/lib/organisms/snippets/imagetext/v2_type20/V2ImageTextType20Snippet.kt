package com.zomato.ui.lib.organisms.snippets.imagetext.v2_type20

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.sushilib.molecules.inputfields.SnippetClickListener
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** The snippet showing [data]; a tap on it goes to [listener] with the snippet. */
class V2ImageTextType20Snippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    var listener: Listener? = null
) : FrameLayout(context, attrs) {

    var data: V2ImageTextSnippetDataType20? = null

    init {
        setOnClickListener(SnippetClickListener(this, 7))
    }

    interface Listener {
        fun onZV2ImageTextSnippetType20Clicked(view: V2ImageTextType20Snippet, data: V2ImageTextSnippetDataType20?)
    }
}

/** The server's data of [V2ImageTextType20Snippet]. */
class V2ImageTextSnippetDataType20 : UniversalRvData, Serializable
