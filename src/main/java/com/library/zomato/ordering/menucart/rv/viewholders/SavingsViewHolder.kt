package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A savings row of the cart (newer form); a tap on its right button goes to [providerSavingsActionButton]. */
class SavingsViewHolder(itemView: View, val providerSavingsActionButton: SavingsItemVH.Interaction?) : RecyclerView.ViewHolder(itemView) {
    var actionItemDataNew: SavingsItemData? = null
}
