/*
 * Wraps type 18 data in a FrameLayout whose taps are handled by a ClickRouter made at
 * construction.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type18

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.searchbar.ClickRouter
import java.io.Serializable

/** The snippet showing [data]; a tap on it goes to [listener]. */
class ImageTextType18Snippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    var listener: Listener? = null
) : FrameLayout(context, attrs) {

    /**
     * This view only stores the data; nothing here draws it.
     */
    var data: ImageTextSnippetDataType18? = null

    init {
        // The router is given this view and the number 4, and it replaces any click listener set
        // before init.
        setOnClickListener(ClickRouter(this, 4))
    }

    /**
     * Gets the snippet's current data, which may be null.
     */
    interface Listener {
        fun onImageTextType18Click(data: ImageTextSnippetDataType18?)
    }
}

/** The server's data of [ImageTextType18Snippet]. */
class ImageTextSnippetDataType18 : UniversalRvData, Serializable
