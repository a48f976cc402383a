package com.library.zomato.ordering.menucart.rv.viewholders.cart

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.app.uikit.handleClickAction as resolveClickAction
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** The cart's row of the user's personal details. */
class CartPersonalDetailsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /** Runs [clickAction] (e.g. the row's button's) from the row's screen; null does nothing. */
    fun handleClickAction(clickAction: ActionItemData?) {
        clickAction?.let { resolveClickAction(itemView.context, it, null, null, null) }
    }
}
