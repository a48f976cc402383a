package com.zomato.android.zcommons.filters.pills.vr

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
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(HorizontalPillView(parent.context).apply { setListener(listener) }) {}

    override fun bindView(item: HorizontalPillRvData, holder: RecyclerView.ViewHolder) =
        (holder.itemView as HorizontalPillView).setData(item)

    override fun bindView(item: HorizontalPillRvData, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        val updates = payloads.filterIsInstance<Payload.PillUpdated>()
        if (updates.isEmpty()) return bindView(item, holder)
        val adapter = (holder.itemView as HorizontalPillView).adapter
        updates.forEach { adapter.notifyItemChanged(it.index) }
    }
}
