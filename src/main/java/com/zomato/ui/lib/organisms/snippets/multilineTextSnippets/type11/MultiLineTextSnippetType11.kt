/*
 * A frame-layout snippet that keeps its data in [data] and routes taps on its whole area to a
 * click dispatcher built from itself and a fixed code; its data class adds no fields.
 */
package com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type11

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.crystal.type5.SnippetClickDispatcher
import java.io.Serializable

/** The snippet showing [data]; a tap on it goes to [listener]. */
class MultiLineTextSnippetType11 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    var listener: Listener? = null
) : FrameLayout(context, attrs) {

    var data: MultiLineTextSnippetDataType11? = null

    init {
        // This is set in init, so the handler is in place before a caller assigns [data] or
        // [listener].
        setOnClickListener(SnippetClickDispatcher(this, 11))
    }

    interface Listener {
        fun onMultiLineTextSnippetType11Clicked(data: MultiLineTextSnippetDataType11?)
    }
}

/** The server's data of [MultiLineTextSnippetType11]. */
class MultiLineTextSnippetDataType11 : UniversalRvData, Serializable
