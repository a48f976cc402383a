package com.zomato.ui.lib.organisms.snippets.orderhistory.type2

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** The order history card (type 2) as a row; its actions (e.g. an image preview) go to [listener]. */
class OrderHistoryType2Holder(itemView: View, val listener: Listener?) : RecyclerView.ViewHolder(itemView) {

    interface Listener {
        fun handleClickAction(actionItemData: ActionItemData)
    }
}
