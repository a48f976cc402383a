package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** A menu row ([data]) whose tap goes to [interaction]. */
class MenuInteractionViewHolder(itemView: View, val interaction: Interaction?) : RecyclerView.ViewHolder(itemView) {
    var data: UniversalRvData? = null

    interface Interaction {
        fun onItemClicked(data: UniversalRvData?)
    }
}
