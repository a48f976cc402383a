package com.zomato.android.zcommons.filters.pills.vr

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.android.zcommons.filters.pills.data.HorizontalPillRvData
import com.zomato.android.zcommons.filters.pills.view.HorizontalPillView
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalViewRenderer

/** Draws a row of pills ([HorizontalPillRvData]) in a list; taps go to [listener]. */
class HorizontalPillVR(private val listener: HorizontalPillView.Listener? = null) :
    UniversalViewRenderer<HorizontalPillRvData>(HorizontalPillRvData::class.java) {

    /** A change to part of a drawn row. */
    sealed class Payload {
        /** The pill at [index] changed to [pill]: only that pill is drawn again. */
        class PillUpdated(val index: Int, val pill: HorizontalPillRvData.PillItem) : Payload()

        /** The pill at [index] (showing [data]) is highlighted, e.g. a pill that just joined the row. */
        class HighlightPill(val index: Int, val data: UniversalRvData) : Payload()
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(HorizontalPillView(parent.context).apply { setListener(listener) }) {}

    override fun bindView(item: HorizontalPillRvData, holder: RecyclerView.ViewHolder) =
        (holder.itemView as HorizontalPillView).setData(item)

    override fun bindView(item: HorizontalPillRvData, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        val pillView = holder.itemView as HorizontalPillView
        val highlights = payloads.filterIsInstance<Payload.HighlightPill>()
        // A highlighted pill joins the row (at its index) before the row is drawn again.
        highlights.forEach { highlight ->
            (highlight.data as? HorizontalPillRvData.PillItem)?.takeIf { it !in item.horizontalListItems }
                ?.let { item.horizontalListItems.add(highlight.index.coerceIn(0, item.horizontalListItems.size), it) }
        }
        highlights.lastOrNull()?.let {
            bindView(item, holder)
            pillView.animationState = 1
            pillView.scrollToPosition(it.index)
            pillView.adapter.notifyItemChanged(it.index)
        }
        val updates = payloads.filterIsInstance<Payload.PillUpdated>()
        if (updates.isEmpty()) {
            if (highlights.isEmpty()) bindView(item, holder)
            return
        }
        updates.forEach { pillView.adapter.notifyItemChanged(it.index) }
    }
}
