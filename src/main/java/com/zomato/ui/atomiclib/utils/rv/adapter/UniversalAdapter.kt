package com.zomato.ui.atomiclib.utils.rv.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.TypedViewRenderer

/**
 * One adapter for every list: each item is drawn by the renderer of its own class, else by the
 * first renderer whose data class it is an instance of.
 */
open class UniversalAdapter(private val renderers: List<UniversalViewRenderer<out UniversalRvData>> = emptyList()) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val itemList = mutableListOf<UniversalRvData>()

    /** The items shown, in order. */
    val items: List<UniversalRvData>
        get() = itemList

    /** Replaces the whole list. */
    fun setData(data: List<UniversalRvData>?) {
        itemList.clear()
        data?.let { itemList.addAll(it) }
        notifyDataSetChanged()
    }

    /** Replaces the whole list (the same as [setData]). */
    fun setItems(list: List<UniversalRvData>) = setData(list)

    /** Replaces the item at [index] with [item] and redraws that row; an index outside the list is ignored. */
    fun updateItem(index: Int, item: UniversalRvData) {
        if (index !in itemList.indices) return
        itemList[index] = item
        notifyItemChanged(index)
    }

    /** The item at [position], or null outside the list. */
    fun getItem(position: Int): UniversalRvData? = itemList.getOrNull(position)

    override fun getItemCount(): Int = itemList.size

    override fun getItemViewType(position: Int): Int {
        val item = itemList[position]
        // A renderer of the item's own class comes before one of a class it extends.
        val type = renderers.indexOfFirst { it.dataClass == item.javaClass }.takeIf { it >= 0 }
            ?: renderers.indexOfFirst { it.dataClass.isInstance(item) }
        check(type >= 0) { "No renderer for ${item.javaClass.name}" }
        return type
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        renderers[viewType].createViewHolder(parent)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        @Suppress("UNCHECKED_CAST")
        (renderers[holder.itemViewType] as UniversalViewRenderer<UniversalRvData>).bindView(itemList[position], holder)
    }

    /** A change sent with payloads (notifyItemChanged(position, payload)) goes to the renderer as such (a [TypedViewRenderer]'s rebindView). */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) return onBindViewHolder(holder, position)
        val renderer = renderers[holder.itemViewType]
        if (renderer is TypedViewRenderer) return renderer.rebindView(itemList[position], holder, payloads)
        @Suppress("UNCHECKED_CAST")
        (renderer as UniversalViewRenderer<UniversalRvData>).bindView(itemList[position], holder, payloads)
    }
}
