package com.library.zomato.ordering.menucart.rv.viewholders.cart

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** The cart's bottom button row; a tap on its right button goes to [listener] with the button's action. */
class CartBottomButtonViewHolder(itemView: View, val listener: Listener?) : RecyclerView.ViewHolder(itemView) {
    interface Listener {
        fun onBottomRightButtonClicked(clickAction: ActionItemData?)
    }
}
