/*
 * Builds one TransactionTabsView per holder with the renderer's interaction, sized full width by
 * content height. The view doubles as the SnippetViewHolder's binder, so each bind reaches the
 * view directly.
 */
package com.zomato.ui.lib.organisms.snippets.transactionsTabData

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseSnippetViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetViewHolder

/** Draws [TransactionTabsData] items as [TransactionTabsView]s that report tab picks to [interaction]. */
class TransactionTabsRenderer(val interaction: TransactionTabsView.TransactionTabInteraction?) :
    BaseSnippetViewRenderer(TransactionTabsData::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // The interaction is fixed at construction, so every tabs view built by this renderer
        // reports tab picks to the same receiver.
        val view = TransactionTabsView(parent.context, interaction = interaction)
        view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return SnippetViewHolder(view, view)
    }
}
