package com.zomato.ui.atomiclib.utils.rv.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.android.zcommons.footer.FooterProviderType2
import com.zomato.android.zcommons.recyclerview.SimpleUniversalLoadMoreProvider
import com.zomato.ui.atomiclib.utils.rv.adapter.base.UniversalFooterViewRenderer
import com.zomato.ui.atomiclib.utils.rv.adapter.base.UniversalLoadMoreRenderer
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.TypedViewRenderer

/**
 * One adapter for every list: each item is drawn by the renderer of its own class, else by the
 * first renderer whose data class it is an instance of. A list that loads in parts ends in a
 * load-more row ([setLoadMoreState]), drawn by [UniversalLoadMoreRenderer].
 */
open class UniversalAdapter(renderers: List<UniversalViewRenderer<out UniversalRvData>> = emptyList()) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The state of a list's load of its next part; a page's request reports [REQUEST_SUCCESS],
     * [REQUEST_FAILED] or [CRITICAL_ERROR] ([updateLoadMoreState]).
     */
    enum class LoadMoreRequestState { STARTED, FINISHED, ERROR, REQUEST_SUCCESS, REQUEST_FAILED, CRITICAL_ERROR }

    /**
     * What the adapter tells its screen: its last item was shown, or its failed load-more row tapped
     * (the next part may load); a row came on screen. A listener overrides what it hears of.
     */
    interface AdapterListener {
        fun onLoadMore() {}

        /** The row of [holder] came on screen. */
        fun onViewAttachedToWindow(adapter: UniversalAdapter, holder: RecyclerView.ViewHolder) {}
    }

    private val renderers = renderers + UniversalLoadMoreRenderer() + UniversalFooterViewRenderer()
    private var loadMoreProvider: SimpleUniversalLoadMoreProvider? = null
    private var footerProvider: FooterProviderType2? = null

    /** Asked for the next part when the last row shows or the load-more row's retry is tapped. */
    fun setLoadMoreProvider(provider: SimpleUniversalLoadMoreProvider?) {
        loadMoreProvider = provider
    }

    /** Gives the footer that ends the list once its load finishes with nothing more to load. */
    fun setFooterProvider(provider: FooterProviderType2?) {
        footerProvider = provider
    }
    private val itemList = mutableListOf<UniversalRvData>()

    private var listener: AdapterListener? = null

    fun setListener(listener: AdapterListener?) {
        this.listener = listener
    }

    /** Appends [data] to the list. */
    fun addData(data: List<UniversalRvData>) {
        val start = itemList.size
        itemList.addAll(data)
        notifyItemRangeInserted(start, data.size)
    }

    /** Inserts [data] at [index] (clamped to the list). */
    fun addItems(index: Int, data: List<UniversalRvData>) {
        val at = index.coerceIn(0, itemList.size)
        itemList.addAll(at, data)
        notifyItemRangeInserted(at, data.size)
    }

    /** Appends [item] to the list. */
    fun addItem(item: UniversalRvData) = addData(listOf(item))

    /** Inserts [data] (if any) at [index], as [addItems] does. */
    fun addItemsAt(index: Int, data: List<UniversalRvData>?) {
        data?.let { addItems(index, it) }
    }

    /** Removes the item at [index]; an index outside the list is ignored. */
    fun removeItem(index: Int) {
        if (index !in itemList.indices) return
        itemList.removeAt(index)
        notifyItemRemoved(index)
    }

    /** Removes [count] items from [start] on (as many of them as the list holds). */
    fun removeItems(start: Int, count: Int) {
        if (start !in itemList.indices || count <= 0) return
        val end = minOf(start + count, itemList.size)
        itemList.subList(start, end).clear()
        notifyItemRangeRemoved(start, end - start)
    }

    /** Empties the list. */
    fun clearData() = setData(null)

    /**
     * Shows the load of the list's next part in its last row: [LoadMoreRequestState.STARTED] the
     * loading view ([payload] says how it looks), [LoadMoreRequestState.ERROR] the failure's
     * [message], [LoadMoreRequestState.FINISHED] no row.
     */
    fun setLoadMoreState(state: LoadMoreRequestState, payload: Any? = null, message: String? = null) {
        val last = itemList.lastIndex
        val row = itemList.lastOrNull() as? UniversalLoadMoreRenderer.LoadMoreRendererData
        when {
            state == LoadMoreRequestState.FINISHED -> {
                if (row != null) removeItem(last)
                val footer = footerProvider?.takeIf { it.shouldShowFooter() }?.footerData
                if (footer != null && itemList.lastOrNull() !is UniversalFooterViewRenderer.FooterData) addItem(footer)
            }
            row != null -> {
                row.state = state
                row.payload = payload
                row.message = message
                notifyItemChanged(last)
            }
            else -> addItem(UniversalLoadMoreRenderer.LoadMoreRendererData(state, payload, message))
        }
    }

    /** Shows how a page's request for the next part ended: a success ends the load, a failure shows its row's error. */
    fun updateLoadMoreState(state: LoadMoreRequestState?) = when (state) {
        null -> Unit
        LoadMoreRequestState.REQUEST_SUCCESS -> setLoadMoreState(LoadMoreRequestState.FINISHED)
        LoadMoreRequestState.REQUEST_FAILED, LoadMoreRequestState.CRITICAL_ERROR -> setLoadMoreState(LoadMoreRequestState.ERROR)
        else -> setLoadMoreState(state)
    }

    /** Appends [data] to the list (as [addData]). */
    fun addItems(data: List<UniversalRvData>) = addData(data)

    private var recyclerViewPool: RecyclerView.RecycledViewPool? = null

    /** The list's items (the same as [items]). */
    val dataList: List<UniversalRvData>
        get() = itemList

    /** The same as [items]. */
    val list: MutableList<UniversalRvData>
        get() = itemList

    /** How many items the list holds. */
    fun dataSize(): Int = itemList.size

    /** The same as [dataSize]. */
    fun getDataCount(): Int = itemList.size

    /** Removes [count] items from [start] on (the same as [removeItems]). */
    fun removeRange(start: Int, count: Int) = removeItems(start, count)

    /** Removes the item at [index] (the same as [removeItem]). */
    fun removeItemAt(index: Int) = removeItem(index)

    /** Shows [data] in place of the list (the same as [setData]). */
    fun replaceData(data: List<UniversalRvData>?) = setData(data)

    /** The view pool the lists showing this adapter share; it is given to each list the adapter joins. */
    fun setRecyclerViewPool(pool: RecyclerView.RecycledViewPool?) {
        recyclerViewPool = pool
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        recyclerViewPool?.let { recyclerView.setRecycledViewPool(it) }
    }

    /** The same as [setListener]. */
    fun setAdapterListener(listener: AdapterListener?) = setListener(listener)

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        listener?.onViewAttachedToWindow(this, holder)
    }

    /** Empties the list. */
    fun clearItems() = setData(null)

    /** Removes every item after the one at [index]. */
    fun removeItemsAfter(index: Int) = removeItems(index + 1, itemList.size - index - 1)

    /** The rows shown, in order (the page may change them in place, then tell the adapter). */
    val items: MutableList<UniversalRvData>
        get() = itemList

    /** Replaces the whole list. */
    fun setData(data: List<UniversalRvData>?) {
        itemList.clear()
        data?.let { itemList.addAll(it) }
        notifyDataSetChanged()
    }

    /** Replaces the whole list (the same as [setData]). */
    fun setItems(list: List<UniversalRvData>) = setData(list)

    /** Replaces the whole list with [list], a list whose element type is not declared (e.g. a LiveData's `List<*>`) that holds rows. */
    @JvmName("setItemsOfAny")
    @Suppress("UNCHECKED_CAST")
    fun setItems(list: List<*>) = setData(list as List<UniversalRvData>)

    /** Replaces the whole list; the rows are drawn again only when [notify] (else the caller tells the adapter). */
    fun setItems(list: List<UniversalRvData>, notify: Boolean) {
        if (notify) setData(list) else { itemList.clear(); itemList.addAll(list) }
    }

    /** Replaces the item at [index] with [item] and redraws that row; an index outside the list is ignored. */
    fun updateItem(index: Int, item: UniversalRvData) {
        if (index !in itemList.indices) return
        itemList[index] = item
        notifyItemChanged(index)
    }

    /** Redraws the row that holds [item] (changed in place); an item not in the list is ignored. */
    fun updateItem(item: UniversalRvData) {
        val index = itemList.indexOf(item)
        if (index >= 0) notifyItemChanged(index)
    }

    /** Replaces the row at [position] with [data] (the same as [updateItem]). */
    fun setItem(position: Int, data: UniversalRvData) = updateItem(position, data)

    /** Redraws the row at [index] with [data] as its change (a part of the row, as its renderer reads it). */
    fun updateItem(index: Int, data: Any?) {
        if (index in itemList.indices) notifyItemChanged(index, data)
    }

    /** The item at [position], or null outside the list. */
    /** Puts [item] at [index]. */
    fun insertItem(index: Int, item: UniversalRvData) = addItems(index, listOf(item))

    /** Draws the row at [index] again. */
    fun refreshItem(index: Int) = notifyItemChanged(index)

    /** Draws every row again. */
    fun refresh() = notifyDataSetChanged()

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
        val item = itemList[position]
        @Suppress("UNCHECKED_CAST")
        (renderers[holder.itemViewType] as UniversalViewRenderer<UniversalRvData>).bindView(item, holder)
        if (item is UniversalLoadMoreRenderer.LoadMoreRendererData) {
            val retry = if (item.state == LoadMoreRequestState.ERROR) View.OnClickListener {
                listener?.onLoadMore()
                loadMoreProvider?.onLoadMoreRequested(item.payload)
            } else null
            holder.itemView.setOnClickListener(retry)
        } else if (position == itemList.lastIndex) {
            // Told after this layout pass: the load that follows changes the list.
            holder.itemView.post {
                listener?.onLoadMore()
                loadMoreProvider?.takeIf { it.hasMoreItems() }?.onLoadMoreRequested(null)
            }
        }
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
