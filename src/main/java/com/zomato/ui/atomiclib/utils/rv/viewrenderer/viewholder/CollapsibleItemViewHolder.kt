package com.zomato.ui.atomiclib.utils.rv.viewrenderer.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.subscription.view.MultiTargetClickListener

/** A row that opens and closes a section (its [collapsibleData]); a tap on it goes to [interaction]. */
class CollapsibleItemViewHolder(itemView: View, val interaction: Interaction?) : RecyclerView.ViewHolder(itemView) {
    var collapsibleData: Any? = null

    interface Interaction {
        fun onCollapsibleItemClicked(data: Any?)
    }

    init {
        itemView.setOnClickListener(MultiTargetClickListener(this, 26))
    }
}
