package com.zomato.android.zcommons.filters.pills.vr

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.android.zcommons.filters.pills.data.HorizontalPillRvData
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalViewRenderer

/** Draws one pill of a pill row (its title); a tap on it goes to [onPillTapped]. */
class PillRenderer(private val onPillTapped: (HorizontalPillRvData.PillItem) -> Unit) :
    UniversalViewRenderer<HorizontalPillRvData.PillItem>(HorizontalPillRvData.PillItem::class.java) {

    /** A pill that stands for [data] (e.g. a filter of the page) under its [title]. */
    class PillData(title: TextData? = null, val data: Any? = null) :
        HorizontalPillRvData.PillItem(title)

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(ZTextView(parent.context)) {}

    override fun bindView(item: HorizontalPillRvData.PillItem, holder: RecyclerView.ViewHolder) {
        (holder.itemView as ZTextView).setData(item.title)
        holder.itemView.setOnClickListener { onPillTapped(item) }
    }
}
