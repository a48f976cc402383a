package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.menucart.rv.data.BaseExpandableHeaderData

/** An expandable section header; a tap flips its state and tells [interaction], which shows or hides the section's rows. */
class ExpandableHeaderViewHolder(itemView: View, val interaction: Interaction?) : RecyclerView.ViewHolder(itemView) {
    interface Interaction {
        fun onExpandableHeaderToggled(data: BaseExpandableHeaderData)
    }

    fun onHeaderClicked(data: BaseExpandableHeaderData?) {
        data ?: return
        data.isExpanded = !data.isExpanded
        interaction?.onExpandableHeaderToggled(data)
    }
}
