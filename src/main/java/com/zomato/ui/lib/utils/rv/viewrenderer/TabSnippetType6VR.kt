package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalViewRenderer
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippetView
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type6.TabSnippetType6Data
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type6.ZTabSnippetType6

/**
 * Draws a list's type-6 tab rail ([TabSnippetType6Data]) in a [ZTabSnippetType6]; tab picks go to
 * [interaction]. [T] is the kind of list (its rows) the rail sits in.
 */
class TabSnippetType6VR<T : UniversalRvData>(private val interaction: BaseTabSnippetView.Interaction?) :
    UniversalViewRenderer<TabSnippetType6Data>(TabSnippetType6Data::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(ZTabSnippetType6(parent.context).apply { setInteraction(interaction) }) {}

    override fun bindView(item: TabSnippetType6Data, holder: RecyclerView.ViewHolder) =
        (holder.itemView as ZTabSnippetType6).setData(item)
}
