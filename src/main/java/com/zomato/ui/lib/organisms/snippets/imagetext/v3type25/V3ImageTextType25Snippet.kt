/*
 * Holds type-25 data and an optional listener, and makes itself clickable at construction through
 * a SnippetClickListener built around this view; the data class has no fields of its own.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type25

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.sushilib.molecules.inputfields.SnippetClickListener
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** The snippet showing [data]; a tap on it goes to [listener]. */
class V3ImageTextType25Snippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    var listener: Listener? = null
) : FrameLayout(context, attrs) {

    /**
     * Null until bound; the listener's parameter is nullable as well.
     */
    var data: V3ImageTextSnippetDataType25? = null

    init {
        // Constructor properties are assigned before init, so a listener passed in is set before
        // this registration.
        setOnClickListener(SnippetClickListener(this, 13))
    }

    interface Listener {
        fun onZV3ImageTextSnippetType25Clicked(data: V3ImageTextSnippetDataType25?)
    }
}

/** The server's data of [V3ImageTextType25Snippet]. */
class V3ImageTextSnippetDataType25 : UniversalRvData, Serializable
