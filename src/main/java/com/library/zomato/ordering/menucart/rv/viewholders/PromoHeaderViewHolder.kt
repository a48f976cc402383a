package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** The promo page's header row; taps on it or on its button go to [listener]. */
class PromoHeaderViewHolder(itemView: View, val listener: Listener?) : RecyclerView.ViewHolder(itemView) {
    interface Listener {
        fun onPromoHeaderClicked(clickAction: ActionItemData?)
        fun onButtonClicked(clickAction: ActionItemData?)
    }
}
