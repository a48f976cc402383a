/*
 * Pairs a snippet view with its server data class. The view keeps its bound data in a mutable
 * field and sets its own tap handler once, at construction. The listener can come in through the
 * constructor or be set later.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type41

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.sushilib.molecules.inputfields.SnippetClickListener
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** The snippet showing [data]; a tap on it goes to [listener]. */
class ImageTextType41Snippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    var listener: Listener? = null
) : FrameLayout(context, attrs) {

    /**
     * Null until set, and nothing in this class sets it, so the code that binds the snippet must.
     */
    var data: ImageTextSnippetDataType41? = null

    init {
        // Registered in init, so taps are handled before any data is bound; the handler gets this
        // view as its first argument.
        setOnClickListener(SnippetClickListener(this, 6))
    }

    interface Listener {
        /**
         * The data is nullable, so an implementation must cope with a tap on an unbound snippet.
         */
        fun onImageTextType41Click(data: ImageTextSnippetDataType41?)
    }
}

/** The server's data of [ImageTextType41Snippet]. */
class ImageTextSnippetDataType41 : UniversalRvData, Serializable
