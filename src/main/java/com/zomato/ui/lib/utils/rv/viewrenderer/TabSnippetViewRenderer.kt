package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalViewRenderer
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippetView
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type3.TabSnippetType3
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type3.TabSnippetType3Data

/** Draws a list's tab rail ([TabSnippetType3Data]) in a [TabSnippetType3]; tab picks go to [interaction]. */
class TabSnippetViewRenderer(private val interaction: BaseTabSnippetView.Interaction?) :
    UniversalViewRenderer<TabSnippetType3Data>(TabSnippetType3Data::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(TabSnippetType3(parent.context).apply { setInteraction(interaction) }) {}

    override fun bindView(item: TabSnippetType3Data, holder: RecyclerView.ViewHolder) =
        (holder.itemView as TabSnippetType3).setData(item)
}
