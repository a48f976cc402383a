package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.subscription.view.MultiTargetClickListener

/** A menu-cart row; a tap on it goes to [listener]. */
class MenuCartItemViewHolder(itemView: View, val listener: Listener?) : RecyclerView.ViewHolder(itemView) {
    interface Listener {
        fun onViewClicked()
    }

    init {
        itemView.setOnClickListener(MultiTargetClickListener(this, 5))
    }
}
