/*
 * Declares a tappable snippet view and its data type. At construction, the view sets a
 * SnippetClickDispatcher built from itself as its own click listener. Listener is the callback
 * that a tap reports to, with the data.
 */
package com.zomato.ui.lib.organisms.snippets.textsnippet.type20

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.crystal.type5.SnippetClickDispatcher
import java.io.Serializable

/** The snippet showing [data]; a tap on it goes to [listener]. */
class TextSnippetType20View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    var listener: Listener? = null
) : FrameLayout(context, attrs) {

    var data: TextSnippetDataType20? = null

    init {
        // Set once here, and given the view itself rather than a copy of data.
        setOnClickListener(SnippetClickDispatcher(this, 16))
    }

    interface Listener {
        /**
         * data can be null when the view was never given any.
         */
        fun onTextSnippetType20Clicked(data: TextSnippetDataType20?)
    }
}

/** The server's data of [TextSnippetType20View]. */
class TextSnippetDataType20 : UniversalRvData, Serializable
