package com.library.zomato.ordering.menucart.rv.viewholders

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.library.zomato.ordering.menucart.rv.data.itemscard.ItemsCardRVData
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.data.button.ButtonData

/** The header of a card of order items; a tap on its right button goes to [interaction] with the row's position. */
class OrderItemHeaderViewHolder(itemView: View, val interaction: Interaction) : RecyclerView.ViewHolder(itemView) {
    interface Interaction {
        fun orderItemRightAction(button: ButtonData?, position: Int)

        /** The header's image was tapped (its click action). */
        fun orderItemHeaderImageClicked(clickAction: ActionItemData?)
    }

    /**
     * Shows the card [data] opened or folded ([ItemsCardRVData.expanded]: the header shows it as
     * activated) with [visibleCount] of its items shown (0: all), and draws the list again.
     */
    fun updateExpanded(data: ItemsCardRVData, visibleCount: Int) {
        data.visibleItemCount = visibleCount
        itemView.isActivated = data.expanded
        (itemView.parent as? RecyclerView)?.adapter?.notifyDataSetChanged()
    }
}
