/*
 * Connects CartOrderItemData rows of a RecyclerView to CartItemViewHolder. createViewHolder builds
 * a holder from the cart_order_item layout, passing in the click callback, color config and
 * stepper flag given to the renderer, so every holder made by one renderer shares those three
 * values. bindView hands the whole item to the holder's setData, and rebindView applies
 * partial-update payloads instead of a full bind.
 */
package com.library.zomato.ordering.menucart.rv.renderers.cart

import android.view.ViewGroup
import androidx.camera.camera2.internal.j0
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.library.zomato.ordering.data.MenuItemColorConfig
import com.library.zomato.ordering.menucart.rv.data.cart.CartOrderItemData
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartItemViewHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.TypedViewRenderer

class CartOrderItemRenderer(
    val clickListener: CartItemViewHolder.CartItemClickCallback?,
    val colorConfig: MenuItemColorConfig? = null,
    val showStepper: Boolean = false
) :
    TypedViewRenderer(CartOrderItemData::class.java) {

    override fun bindView(item: UniversalRvData, holder: RecyclerView.ViewHolder?) {
        val cartOrderItemData = item as CartOrderItemData
        // A null holder passes this cast and turns setData into a no-op, while a holder of any
        // other class makes the cast throw.
        val cartItemViewHolder = holder as CartItemViewHolder?
        super.bindView(item, cartItemViewHolder)
        cartItemViewHolder?.setData(cartOrderItemData)
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = j0.inflateView(
            parent, "parent",
            R.layout.cart_order_item,
            parent, false)
        return CartItemViewHolder(view, clickListener, colorConfig, showStepper)
    }

    override fun rebindView(item: UniversalRvData, holder: RecyclerView.ViewHolder?, payloads: MutableList<Any>) {
        val data = item as CartOrderItemData
        val cartItemViewHolder = holder as CartItemViewHolder?
        super.rebindView(item, cartItemViewHolder, payloads)
        // Payloads are applied in list order, so when a list holds both Disable and Enable the
        // later one decides the flag; an empty list changes nothing here beyond what super does.
        payloads.forEach {
            if (it is CartOrderItemData.DisableStepperTapPayload) {
                // Only the flag on the data object already kept by the holder changes, and no
                // setData call follows, unlike the refresh branch below.
                cartItemViewHolder?.cartOrderItemData?.disableStepper = true
            } else if (it is CartOrderItemData.EnableStepperTapPayload) {
                cartItemViewHolder?.cartOrderItemData?.disableStepper = false
            } else if(it is CartOrderItemData.RefreshCartOrderItemData) {
                // Rebinds with the item passed to rebindView, replacing whatever data the holder
                // kept from its earlier bind.
                cartItemViewHolder?.setData(data)
            }
        }
    }
}
