/*
 * Holds the cart's personal-details row. Its title, subtitle, right button and right icon are
 * looked up once, when the holder is made. The listener's two callbacks both take the row's
 * CartUserInfoData. handleClickAction runs an action against the row's context.
 */
package com.library.zomato.ordering.menucart.rv.viewholders.cart

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.app.uikit.handleClickAction as resolveClickAction
import com.library.zomato.ordering.menucart.models.CartUserInfoData
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** The cart's row of the user's personal details; its taps go to [clickListener]. */
class CartPersonalDetailsViewHolder(itemView: View, val clickListener: CartPersonalDetailsClickListener) :
    RecyclerView.ViewHolder(itemView) {

    /**
     * requireViewById throws if the id is missing, so the layout must hold all four of these
     * views.
     */
    val title: ZTextView = itemView.requireViewById(R.id.title)
    val subtitle: ZTextView = itemView.requireViewById(R.id.subtitle)
    val rightButton: ZButton = itemView.requireViewById(R.id.right_button)
    val rightIcon: ZIconFontTextView = itemView.requireViewById(R.id.right_icon)

    interface CartPersonalDetailsClickListener {
        fun onRightButtonClicked(data: CartUserInfoData)
        fun onPersonalDetailsClicked(data: CartUserInfoData)
    }

    /** Runs [clickAction] (e.g. the row's button's) from the row's screen; null does nothing. */
    fun handleClickAction(clickAction: ActionItemData?) {
        // A null action skips the call; the three trailing nulls are passed as they are.
        clickAction?.let { resolveClickAction(itemView.context, it, null, null, null) }
    }
}
