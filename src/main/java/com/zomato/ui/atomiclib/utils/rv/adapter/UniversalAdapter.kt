package com.zomato.ui.atomiclib.utils.rv.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * One adapter for every list: each item is drawn by the first renderer whose data class it is an
 * instance of.
 */
open class UniversalAdapter(private val renderers: List<UniversalViewRenderer<out UniversalRvData>> = emptyList()) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val items = mutableListOf<UniversalRvData>()

    /** Replaces the whole list. */
    fun setData(data: List<UniversalRvData>?) {
        items.clear()
        data?.let { items.addAll(it) }
        notifyDataSetChanged()
    }

    /** Replaces the whole list (the same as [setData]). */
    fun setItems(list: List<UniversalRvData>) = setData(list)

    /** The item at [position], or null outside the list. */
    fun getItem(position: Int): UniversalRvData? = items.getOrNull(position)

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        val type = renderers.indexOfFirst { it.dataClass.isInstance(item) }
        check(type >= 0) { "No renderer for ${item.javaClass.name}" }
        return type
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        renderers[viewType].createViewHolder(parent)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        @Suppress("UNCHECKED_CAST")
        (renderers[holder.itemViewType] as UniversalViewRenderer<UniversalRvData>).bindView(items[position], holder)
    }
}
