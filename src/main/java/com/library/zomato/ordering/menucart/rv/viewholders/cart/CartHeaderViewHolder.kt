package com.library.zomato.ordering.menucart.rv.viewholders.cart

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.app.uikit.handleClickAction as resolveClickAction
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** The cart's header row. */
class CartHeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /** Runs the header's [clickAction] from the row's screen; null does nothing. */
    fun onClickAction(clickAction: ActionItemData?) {
        clickAction?.let { resolveClickAction(itemView.context, it, null, null, null) }
    }
}
