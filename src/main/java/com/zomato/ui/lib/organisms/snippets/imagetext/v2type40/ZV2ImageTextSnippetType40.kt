package com.zomato.ui.lib.organisms.snippets.imagetext.v2type40

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.crystal.type5.SnippetClickDispatcher
import java.io.Serializable

/** The snippet showing [itemData]; a tap on it goes to [listener] with the snippet. */
class ZV2ImageTextSnippetType40 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    var listener: Listener? = null
) : FrameLayout(context, attrs) {

    var itemData: V2ImageTextSnippetDataType40? = null

    init {
        setOnClickListener(SnippetClickDispatcher(this, 5))
    }

    interface Listener {
        fun onZV2ImageTextSnippetType40Clicked(view: ZV2ImageTextSnippetType40, data: V2ImageTextSnippetDataType40?)
    }
}

/** The server's data of [ZV2ImageTextSnippetType40]. */
class V2ImageTextSnippetDataType40 : UniversalRvData, Serializable
