package com.zomato.ui.atomiclib.utils.rv.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** Draws one kind of item ([dataClass]) for a [UniversalAdapter]. */
abstract class UniversalViewRenderer<T : UniversalRvData>(val dataClass: Class<T>) {
    abstract fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder
    abstract fun bindView(item: T, holder: RecyclerView.ViewHolder)

    /** Updates a shown row with [payloads] (what changed); by default the row is bound anew. */
    open fun bindView(item: T, holder: RecyclerView.ViewHolder, payloads: List<Any>) = bindView(item, holder)
}
