package com.zomato.ui.atomiclib.utils.rv.viewrenderer.base

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.helper.SnippetDataBinder

/** A list row whose [binder] shows the item bound to it (often the row's view itself). */
class SnippetViewHolder<T>(itemView: View, val binder: SnippetDataBinder<T>?) : RecyclerView.ViewHolder(itemView) {

    @Suppress("UNCHECKED_CAST")
    fun bind(item: Any?) {
        binder?.setData(item as T?)
    }
}
