/*
 * A full-view snippet that hands all taps to a SnippetClickDispatcher built with this view. Both
 * the data and the listener are plain mutable fields that the caller sets after construction, and
 * nothing here ties them together. The dispatcher is in place from the moment the view exists.
 */
package com.zomato.ui.lib.organisms.snippets.pill

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.crystal.type5.SnippetClickDispatcher
import java.io.Serializable

/** The snippet showing [data]; a tap on it goes to [listener]. */
class PillSnippetType1View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    var listener: Listener? = null
) : FrameLayout(context, attrs) {

    var data: PillSnippetDataType1? = null

    init {
        // Set in init, so the dispatcher is attached before any data or listener is given.
        setOnClickListener(SnippetClickDispatcher(this, 12))
    }

    interface Listener {
        /**
         * The argument is nullable, so an implementer has to cope with a tap that comes while data
         * is still null.
         */
        fun onPillSnippetType1Clicked(data: PillSnippetDataType1?)
    }
}

/** The server's data of [PillSnippetType1View]. */
class PillSnippetDataType1 : UniversalRvData, Serializable
