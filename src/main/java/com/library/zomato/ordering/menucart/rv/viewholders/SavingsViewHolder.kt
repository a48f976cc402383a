package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A savings row of the cart (newer form); a tap on its right button goes to [providerSavingsActionButton]. */
class SavingsViewHolder(itemView: View, val providerSavingsActionButton: SavingsItemVH.Interaction?) : RecyclerView.ViewHolder(itemView) {
    var actionItemDataNew: SavingsItemData? = null

    /** The row's data and the hearer of its bottom button. */
    var data: SavingsItemData? = null
    var interaction: Interaction? = null

    interface Interaction {
        fun onBottomButtonClicked(buttonData: com.zomato.ui.atomiclib.data.button.ButtonData?)
    }
}
