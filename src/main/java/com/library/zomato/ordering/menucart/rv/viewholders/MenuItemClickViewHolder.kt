package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A menu row whose tap goes to [clickListener]. */
class MenuItemClickViewHolder(itemView: View, val clickListener: ClickListener) : RecyclerView.ViewHolder(itemView) {
    interface ClickListener {
        fun onClicked()
    }
}
