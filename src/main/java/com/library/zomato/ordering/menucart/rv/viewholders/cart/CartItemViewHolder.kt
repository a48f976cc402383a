package com.library.zomato.ordering.menucart.rv.viewholders.cart

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.data.image.ImageData
import com.application.zomato.R
import com.application.zomato.activities.OnTimeOrFreeClickListener
import com.library.zomato.ordering.data.MenuItemColorConfig
import com.library.zomato.ordering.data.OnTimeOrFree
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.menucart.rv.data.cart.CartOrderItemData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

/**
 * A cart item row: the item's name and quantity, the quantity in its own stepper view when
 * [showStepper] is set, on [colorConfig]'s background. Its on-time-or-free row's right button hands
 * the button's action to [listener].
 */
open class CartItemViewHolder(
    itemView: View,
    val listener: CartItemClickCallback?,
    val colorConfig: MenuItemColorConfig? = null,
    val showStepper: Boolean = false
) : RecyclerView.ViewHolder(itemView) {

    /** Told about the taps on a cart item's controls. */
    interface CartItemClickCallback {
        fun onBottomRightButtonClicked(actionItemData: ActionItemData)

        /** The user asks to change the free dish the cart item came with. */
        fun onClickChangeFreeDishButton(actionItemData: ActionItemData?)

        /** The dish image of the row at [position] was tapped. */
        fun onImageClick(orderItem: OrderItem?, position: Int)

        /** The row's action button ("add more items") was tapped. */
        fun onActionClicked()
    }

    /** Told when the user asks to edit an item's customisations. */
    interface Interaction {
        /** [source] names the screen the edit starts from. */
        fun onClickEditCustomizations(orderItem: OrderItem?, source: String, isFromMenu: Boolean)

        /** The item's instruction image was tapped. */
        fun onImageInstructionClicked(imageData: ImageData)

        /** The row itself was tapped. */
        fun onCartItemClicked()
    }

    var interaction: Interaction? = null

    /** The data the row shows. */
    var cartOrderItemData: CartOrderItemData? = null

    /** The source that an edit of customisations started from this row reports: the cart. */
    fun getEditCustomizationsSource(): String = "cart"

    /** Shows [data]'s item: "2 x Paneer Tikka", or the name beside a stepper holding 2; its picked options under it. */
    fun setData(data: CartOrderItemData) {
        cartOrderItemData = data
        val item = data.orderItem
        val name = itemView.findViewById<TextView>(R.id.cart_item_name)
        val stepper = itemView.findViewById<TextView>(R.id.cart_item_stepper)
        name?.text = if (showStepper) item?.item_name else "${item?.quantity ?: 0} x ${item?.item_name.orEmpty()}"
        stepper?.text = (item?.quantity ?: 0).toString()
        val choices = item?.choices.orEmpty().mapNotNull { it.name }.joinToString(", ")
        itemView.findViewById<TextView>(R.id.cart_item_choices)?.apply {
            text = choices
            visibility = if (choices.isEmpty()) View.GONE else View.VISIBLE
        }
        stepper?.visibility = if (showStepper) View.VISIBLE else View.GONE
        AtomicViewUtils.getColorFromData(itemView.context, colorConfig?.bgColor)?.let { itemView.setBackgroundColor(it) }
    }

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
