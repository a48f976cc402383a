package com.zomato.ui.lib.organisms.snippets.tabsnippet.base

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/** A tab snippet's view; [currentData] is the tab snippet it shows. */
open class BaseTabSnippetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {
    var currentData: BaseTabSnippet? = null

    private var tabInteraction: Interaction? = null

    /** Told when a tab of the snippet is picked. */
    interface Interaction {
        fun onTabSnippetItemClicked(data: BaseTabSnippet, item: BaseTabSnippetItem)
    }

    /** The payload that re-binds only the snippet's selected tab. */
    object TabUpdatePayload

    fun setInteraction(interaction: Interaction?) {
        tabInteraction = interaction
    }

    /** The tab [item] was picked: the interaction hears it with the snippet's data. */
    fun onTabSelected(item: BaseTabSnippetItem) {
        val data = currentData ?: return
        tabInteraction?.onTabSnippetItemClicked(data, item)
    }
}
