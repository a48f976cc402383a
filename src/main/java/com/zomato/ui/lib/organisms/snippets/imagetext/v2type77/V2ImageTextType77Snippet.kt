/*
 * Holds a type-77 snippet's data and an optional listener, and makes the whole frame clickable
 * through a SnippetClickListener built around this view.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type77

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.sushilib.molecules.inputfields.SnippetClickListener
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** The snippet showing [data]; a tap on it goes to [listener]. */
class V2ImageTextType77Snippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    var listener: Listener? = null
) : FrameLayout(context, attrs) {

    /**
     * Null until bound; the listener method's parameter is nullable too, matching this field's
     * type.
     */
    var data: V2ImageTextSnippetDataType77? = null

    init {
        // Constructor properties are assigned before init runs, so a listener passed to the
        // constructor is already set when this click listener is registered.
        setOnClickListener(SnippetClickListener(this, 11))
    }

    interface Listener {
        fun handleV2ImageTextSnippetType77Interaction(data: V2ImageTextSnippetDataType77?)
    }
}

/** The server's data of [V2ImageTextType77Snippet]. */
class V2ImageTextSnippetDataType77 : UniversalRvData, Serializable
