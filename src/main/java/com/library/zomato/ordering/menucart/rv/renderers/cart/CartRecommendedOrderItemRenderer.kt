/*
 * Binds CartRecommendedOrderItemData rows to CartRecommendedOrderItemViewHolder, built from the
 * recommended_order_item layout with the same CartItemViewHolder click callback type that cart
 * order item rows use. bindView passes the whole item to the holder's setData. rebindView handles
 * only the stepper enable and disable payloads defined on CartOrderItemData.
 */
package com.library.zomato.ordering.menucart.rv.renderers.cart

import android.view.ViewGroup
import androidx.camera.camera2.internal.j0
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.library.zomato.ordering.menucart.rv.data.cart.CartOrderItemData
import com.library.zomato.ordering.menucart.rv.data.cart.CartRecommendedOrderItemData
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartItemViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartRecommendedOrderItemViewHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.TypedViewRenderer

class CartRecommendedOrderItemRenderer(
    val clickListener: CartItemViewHolder.CartItemClickCallback?
) : TypedViewRenderer(CartRecommendedOrderItemData::class.java) {
    override fun bindView(
        item: UniversalRvData,
        holder: RecyclerView.ViewHolder?
    ) {
        val data = item as CartRecommendedOrderItemData
        val recommendedOrderItemViewHolder = holder as CartRecommendedOrderItemViewHolder?
        super.bindView(item, recommendedOrderItemViewHolder)
        recommendedOrderItemViewHolder?.setData(data)
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = j0.inflateView(parent, "parent", R.layout.recommended_order_item, parent, false)
        return CartRecommendedOrderItemViewHolder(view, clickListener)
    }

    override fun rebindView(item: UniversalRvData, holder: RecyclerView.ViewHolder?, payloads: MutableList<Any>) {
        val cartRecommendedOrderItemData = item as CartRecommendedOrderItemData
        val recommendedOrderItemViewHolder = holder as CartRecommendedOrderItemViewHolder?
        super.rebindView(item, recommendedOrderItemViewHolder, payloads)
        // Payloads run in list order, so the last of Disable and Enable decides the flag; any
        // other payload, including RefreshCartOrderItemData, is ignored here and leaves the
        // holder's data as it was.
        payloads.forEach {
            if (it is CartOrderItemData.DisableStepperTapPayload) {
                // Only the flag on the holder's cartOrderItemData changes, and no setData call
                // follows.
                recommendedOrderItemViewHolder?.cartOrderItemData?.disableStepper = true
            } else if (it is CartOrderItemData.EnableStepperTapPayload) {
                recommendedOrderItemViewHolder?.cartOrderItemData?.disableStepper = false
            }
        }
    }
}
