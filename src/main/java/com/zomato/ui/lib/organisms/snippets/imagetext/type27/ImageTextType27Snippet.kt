/*
 * Wraps type 27 data in a FrameLayout whose taps are handled by a SnippetClickListener made at
 * construction.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type27

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.sushilib.molecules.inputfields.SnippetClickListener
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** The snippet showing [data]; a tap on it goes to [listener]. */
class ImageTextType27Snippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    var listener: Listener? = null
) : FrameLayout(context, attrs) {

    /**
     * This view only stores the data; nothing here draws it.
     */
    var data: ImageTextSnippetDataType27? = null

    init {
        // The listener is given this view and the number 5, and it replaces any click listener set
        // before init.
        setOnClickListener(SnippetClickListener(this, 5))
    }

    interface Listener {
        /**
         * Gets the snippet's current data, which may be null.
         */
        fun onType27ButtonClicked(data: ImageTextSnippetDataType27?)
    }
}

/** The server's data of [ImageTextType27Snippet]. */
class ImageTextSnippetDataType27 : UniversalRvData, Serializable
