/*
 * Supplies the subtab rows of a tab page's list: a holder wraps a view inflated from item_subtab,
 * and each bind writes the row's subtab title into it.
 */
package com.application.zomato.tabbed.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalViewRenderer

/** Draws a [SubtabRvData] as its title. */
class SubtabRenderer : UniversalViewRenderer<SubtabRvData>(SubtabRvData::class.java) {

    /**
     * The view is not attached here (false), because the RecyclerView attaches it itself; the
     * holder keeps no fields, since binding reads its itemView.
     */
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_subtab, parent, false)) {}

    /**
     * The root of item_subtab must be a TextView, or this cast throws.
     */
    override fun bindView(item: SubtabRvData, holder: RecyclerView.ViewHolder) {
        (holder.itemView as TextView).text = item.subtab.title
    }
}
