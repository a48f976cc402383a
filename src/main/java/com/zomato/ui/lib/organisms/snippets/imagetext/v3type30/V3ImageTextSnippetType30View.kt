package com.zomato.ui.lib.organisms.snippets.imagetext.v3type30

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.crystal.type5.SnippetClickDispatcher
import java.io.Serializable

/** The snippet showing [data]; a tap on it goes to [listener] (as a tap by the user). */
class V3ImageTextSnippetType30View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    var listener: Listener? = null
) : FrameLayout(context, attrs) {

    var data: V3ImageTextSnippetDataType30? = null

    init {
        setOnClickListener(SnippetClickDispatcher(this, 8))
    }

    interface Listener {
        fun onV3ImageTextSnippetType30Clicked(data: V3ImageTextSnippetDataType30, isUserClick: Boolean)
    }
}

/** The server's data of [V3ImageTextSnippetType30View]. */
class V3ImageTextSnippetDataType30 : UniversalRvData, Serializable
