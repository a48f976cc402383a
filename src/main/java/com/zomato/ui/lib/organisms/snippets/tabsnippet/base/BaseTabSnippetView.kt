package com.zomato.ui.lib.organisms.snippets.tabsnippet.base

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * A tab snippet's view; [currentData] is the tab snippet it shows. Picking a tab ([selectTab],
 * [onTabSelected]) tells [listener].
 */
open class BaseTabSnippetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {
    var currentData: BaseTabSnippet? = null

    /** Told when a tab of the snippet is picked. */
    interface Interaction {
        fun onTabSnippetItemClicked(data: BaseTabSnippet, item: BaseTabSnippetItem)
    }

    var listener: Interaction? = null

    /** The payload that re-binds only the snippet's selected tab. */
    object TabUpdatePayload

    /** A payload that redraws only the snippet's tab state. */
    object UpdateTabPayload

    fun setInteraction(interaction: Interaction?) {
        listener = interaction
    }

    /** The position of the selected tab (0 when none is marked). */
    val currentlySelectedTabPosition: Int
        get() = currentData?.items?.indexOfFirst { it.isSelected == true }?.takeIf { it >= 0 } ?: 0

    /** Shows [data]'s tabs. */
    open fun setData(data: BaseTabSnippet?) {
        currentData = data
    }

    /** The tab [item] was picked: the interaction hears it with the snippet's data. */
    fun onTabSelected(item: BaseTabSnippetItem) {
        val data = currentData ?: return
        listener?.onTabSnippetItemClicked(data, item)
    }

    /** Selects the tab at [position] (marking it selected) and tells [listener]; a position outside the tabs is ignored. */
    fun selectTab(position: Int) {
        val picked = currentData?.items?.getOrNull(position) ?: return
        currentData?.items?.forEach { it.isSelected = it === picked }
        onTabSelected(picked)
    }
}
