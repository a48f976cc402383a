package com.zomato.ui.atomiclib.utils.rv.viewrenderer.base

import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalViewRenderer
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** A renderer whose holder is a [SnippetViewHolder]: binding hands the item to the holder's binder. */
abstract class BaseSnippetViewRenderer(dataClass: Class<out UniversalRvData>) :
    UniversalViewRenderer<UniversalRvData>(@Suppress("UNCHECKED_CAST") (dataClass as Class<UniversalRvData>)) {

    override fun bindView(item: UniversalRvData, holder: RecyclerView.ViewHolder) {
        (holder as SnippetViewHolder<*>).bind(item)
    }
}
