/*
 * Pairs a v2 snippet view with its server data class. The view registers a tap handler built with
 * itself in init and keeps the bound data in a mutable field. The listener can come through the
 * constructor or be set later.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2Type22

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.searchbar.ClickRouter
import java.io.Serializable

/** The snippet showing [data]; a tap on it goes to [listener]. */
class ZV2ImageTextSnippetType22 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    var listener: Listener? = null
) : FrameLayout(context, attrs) {

    /**
     * Null until the binding code sets it; a tap before then reaches the listener interface only
     * as null.
     */
    var data: V2ImageTextSnippetDataType22? = null

    init {
        // Runs at construction, before data or listener may be set, so both are read only after
        // this.
        setOnClickListener(ClickRouter(this, 7))
    }

    interface Listener {
        /**
         * Takes nullable data, so implementations need a null branch.
         */
        fun onZV2ImageTextSnippetType22Clicked(data: V2ImageTextSnippetDataType22?)
    }
}

/** The server's data of [ZV2ImageTextSnippetType22]. */
class V2ImageTextSnippetDataType22 : UniversalRvData, Serializable
