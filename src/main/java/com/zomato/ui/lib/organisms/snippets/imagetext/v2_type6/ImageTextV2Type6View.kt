/*
 * Pairs a v2 type 6 snippet view with its server data class. The view holds the bound data, takes
 * its listener from the constructor or a later assignment, and registers a tap handler built with
 * itself during init.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2_type6

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.crystal.type5.SnippetClickDispatcher
import java.io.Serializable

/** The snippet showing [data]; a tap on it goes to [listener]. */
class ImageTextV2Type6View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    var listener: Listener? = null
) : FrameLayout(context, attrs) {

    /**
     * Starts null; the view never fills it itself, so whoever binds the snippet assigns it.
     */
    var data: ImageTextSnippetDataTypeV2Type6? = null

    init {
        // Registered before any data exists, so the handler has to look up the current data when
        // the tap happens, not when it is built.
        setOnClickListener(SnippetClickDispatcher(this, 3))
    }

    interface Listener {
        /**
         * The data may be null when the snippet was never bound.
         */
        fun onImageTextType6V2Click(data: ImageTextSnippetDataTypeV2Type6?)
    }
}

/** The server's data of [ImageTextV2Type6View]. */
class ImageTextSnippetDataTypeV2Type6 : UniversalRvData, Serializable
