package com.library.zomato.ordering.menucart.rv.viewholders.cart

import android.view.View
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.app.uikit.handleClickAction as resolveClickAction
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** The cart's header row; [interaction] hears its checkbox. */
class CartHeaderViewHolder(itemView: View, val interaction: Interaction? = null) : RecyclerView.ViewHolder(itemView) {

    interface Interaction {
        fun onCheckboxStateChanged(clickAction: ActionItemData?)

        /** The header itself was tapped; [clickAction] is its action. */
        fun onCartHeaderClicked(clickAction: ActionItemData?)

        /** The header's bottom button was tapped; [clickAction] is its action. */
        fun onBottomButtonClicked(clickAction: ActionItemData?)
    }

    /** The row's checkbox (id `checkbox`). */
    val checkBox: CheckBox
        get() = itemView.requireViewById(R.id.checkbox)

    /** Runs the header's [clickAction] from the row's screen; null does nothing. */
    fun onClickAction(clickAction: ActionItemData?) {
        clickAction?.let { resolveClickAction(itemView.context, it, null, null, null) }
    }
}
