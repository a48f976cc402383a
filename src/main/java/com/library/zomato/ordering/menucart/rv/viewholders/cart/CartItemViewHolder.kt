package com.library.zomato.ordering.menucart.rv.viewholders.cart

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.data.image.ImageData
import com.application.zomato.activities.OnTimeOrFreeClickListener
import com.library.zomato.ordering.data.OnTimeOrFree
import com.library.zomato.ordering.data.OrderItem
import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * A cart item row. Its on-time-or-free row's right button hands the button's action to
 * [listener].
 */
class CartItemViewHolder(itemView: View, val listener: CartItemClickCallback) : RecyclerView.ViewHolder(itemView) {

    /** Told about the taps on a cart item's controls. */
    interface CartItemClickCallback {
        fun onBottomRightButtonClicked(actionItemData: ActionItemData)

        /** The user asks to change the free dish the cart item came with. */
        fun onClickChangeFreeDishButton(actionItemData: ActionItemData?)
    }

    /** Told when the user asks to edit an item's customisations. */
    interface Interaction {
        /** [source] names the screen the edit starts from. */
        fun onClickEditCustomizations(orderItem: OrderItem?, source: String, isFromMenu: Boolean)

        /** The item's instruction image was tapped. */
        fun onImageInstructionClicked(imageData: ImageData)
    }

    var interaction: Interaction? = null

    /** The source that an edit of customisations started from this row reports: the cart. */
    fun getEditCustomizationsSource(): String = "cart"

    /**
     * Binds [container]'s right button to [rightButtonView]: a tap runs the button's action; a
     * button without an action is not tappable.
     */
    fun bindOnTimeOrFree(container: OnTimeOrFree.BottomContainer?, rightButtonView: View) {
        val action = container?.rightButton?.clickAction
        if (container == null || action == null) {
            rightButtonView.setOnClickListener(null)
            rightButtonView.isClickable = false
            return
        }
        rightButtonView.setOnClickListener(OnTimeOrFreeClickListener(1, action, container, this))
    }
}
