/*
 * Turns each OrderHistorySnippetType2Data row of a list into an OrderHistorySnippetType2 view.
 * Every view made here gets the same interaction that the renderer was built with, so all rows
 * report their taps to one handler.
 */
package com.zomato.ui.lib.organisms.snippets.orderhistory.type2

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseSnippetViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetViewHolder

/** Draws [OrderHistorySnippetType2Data] items as [OrderHistorySnippetType2] cards that report taps to [interaction]. */
class OrderHistorySnippetType2Renderer(val interaction: OrderHistorySnippetType2.OrderHistorySnippetInteraction?) :
    BaseSnippetViewRenderer(OrderHistorySnippetType2Data::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // A null interaction is passed on as is, and the card is still made.
        val view = OrderHistorySnippetType2(parent.context, interaction = interaction)
        return SnippetViewHolder(view, view)
    }
}
