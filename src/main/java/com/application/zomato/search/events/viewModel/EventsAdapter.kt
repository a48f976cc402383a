/*
 * Keeps the events page's rows in its own list and binds them to views it builds in code, choosing
 * each layout by the row's type value. Rows arrive as UniversalRvData, and only those that are
 * RecyclerViewItems are kept, so the list and the notify calls stay in step. Each mutator changes
 * the list and then fires the matching RecyclerView notification.
 */
package com.application.zomato.search.events.viewModel

import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.search.events.model.EventCtlHorizontalRvData
import com.application.zomato.search.events.model.EventRvData
import com.application.zomato.search.events.model.EventsHeaderRvData
import com.library.zomato.ordering.utils.ActionItemResolver
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.recyclerview.RecyclerViewItem
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * The events page's list: its row of featured events, its header, its events (a tap opens an
 * event's action) and, last, the footer overlay (a loader or a failure).
 */
class EventsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * This is the only store of rows, and items exposes it as a read-only List.
     */
    private val itemList = mutableListOf<RecyclerViewItem>()

    val items: List<RecyclerViewItem>
        get() = itemList

    /** Replaces the rows with [list] (rows that are not list rows are left out). */
    fun setItems(list: List<UniversalRvData>) {
        itemList.clear()
        // Example: a header, an event and a plain UniversalRvData give two rows.
        itemList.addAll(list.filterIsInstance<RecyclerViewItem>())
        notifyDataSetChanged()
    }

    /** Adds [list] after the rows. */
    fun appendItems(list: List<UniversalRvData>) {
        // The start is taken before adding, so with 5 rows and 3 new ones the inserted range
        // covers positions 5 to 7.
        val start = itemList.size
        val rows = list.filterIsInstance<RecyclerViewItem>()
        itemList.addAll(rows)
        // The count is taken after filtering, so dropped entries are not announced.
        notifyItemRangeInserted(start, rows.size)
    }

    /**
     * The index must lie between 0 and the row count; outside that range, MutableList.add throws.
     */
    fun addItem(index: Int, item: RecyclerViewItem) {
        itemList.add(index, item)
        notifyItemInserted(index)
    }

    fun updateItem(index: Int, item: RecyclerViewItem) {
        // An out-of-range index is ignored and nothing is notified.
        if (index !in itemList.indices) return
        itemList[index] = item
        notifyItemChanged(index)
    }

    fun removeItem(index: Int) {
        if (index !in itemList.indices) return
        itemList.removeAt(index)
        notifyItemRemoved(index)
    }

    override fun getItemCount(): Int = itemList.size

    override fun getItemViewType(position: Int): Int = itemList[position].type

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val context = parent.context
        val view: View = when (viewType) {
            // The featured row is a horizontal scroller with one LinearLayout child, which is
            // filled at bind time.
            EventRvData.TYPE_CTL -> HorizontalScrollView(context).apply { addView(LinearLayout(context)) }
            EventRvData.TYPE_FOOTER_OVERLAY -> NitroOverlay<NitroOverlayData>(context)
            // An event card has the title as child 0 and the subtitle as child 1, and bind reads
            // them by these indexes.
            EventRvData.TYPE_EVENT -> LinearLayout(context).apply {
                orientation = LinearLayout.VERTICAL
                addView(ZTextView(context))
                addView(ZTextView(context))
            }
            else -> ZTextView(context)
        }
        // Every row spans the list's width and wraps its height.
        view.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return object : RecyclerView.ViewHolder(view) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val item = itemList[position]) {
            is EventCtlHorizontalRvData -> {
                val row = (holder.itemView as HorizontalScrollView).getChildAt(0) as LinearLayout
                // The scroller's row is rebuilt on each bind, with one title-only view per
                // featured event.
                row.removeAllViews()
                item.items.forEach { event -> row.addView(ZTextView(row.context).also { bindEvent(it, null, event) }) }
            }
            is EventsHeaderRvData -> AtomicViewUtils.setTextData(holder.itemView as ZTextView, item.headerData)
            is EventRvData -> {
                val card = holder.itemView as LinearLayout
                bindEvent(card.getChildAt(0) as ZTextView, card.getChildAt(1) as ZTextView, item)
                // The card and its title view resolve the same click action, and a tap on the
                // title goes to the title's own listener.
                card.setOnClickListener { ActionItemResolver.resolve(item.clickAction, it.context) }
            }
            is NitroOverlayData -> {
                // A NitroOverlayData row of type TYPE_FOOTER_OVERLAY gets a NitroOverlay from
                // onCreateViewHolder, and this cast relies on that pairing.
                @Suppress("UNCHECKED_CAST")
                (holder.itemView as NitroOverlay<NitroOverlayData>).setItem(item)
            }
        }
    }

    private fun bindEvent(titleView: ZTextView, subtitleView: ZTextView?, event: EventRvData) {
        AtomicViewUtils.setTextData(titleView, event.title)
        // A null subtitleView, as in the featured row, skips the subtitle.
        subtitleView?.let { AtomicViewUtils.setTextData(it, event.subtitle) }
        // The click resolves the event's action with the tapped view's context.
        titleView.setOnClickListener { ActionItemResolver.resolve(event.clickAction, it.context) }
    }
}
