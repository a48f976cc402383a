package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** A header row that opens and closes the rows under it; its [arrow] points down while open, and [listener] hears each change. */
class ExpandableHeaderHolder(itemView: View, val arrow: View?, val listener: Listener?) : RecyclerView.ViewHolder(itemView) {
    interface Listener {
        fun onExpansionChanged(data: ExpandableHeaderData, expanded: Boolean)
    }

    var data: ExpandableHeaderData? = null

    /** Shows the header as open or closed and keeps that in [data]. */
    fun updateExpandedState(expanded: Boolean) {
        data?.expanded = expanded
        arrow?.rotation = if (expanded) 180f else 0f
    }

    fun notifyExpansionChanged(data: ExpandableHeaderData, expanded: Boolean) {
        listener?.onExpansionChanged(data, expanded)
    }
}

/** An expandable header's data: its [id] and whether its rows show. */
class ExpandableHeaderData(val id: String? = null, var expanded: Boolean = false) : UniversalRvData, Serializable
