/*
 * Shows CartOrderItemsData as a row with a title and a subtitle. Tapping the row reports the item
 * through the listener passed to the renderer, and tapping the expand icon goes through a
 * SnippetViewClickListener built with the item and the holder. createViewHolder stores that
 * listener in each holder, and bindView reads it back from the holder rather than from the
 * renderer.
 */
package com.library.zomato.ordering.menucart.rv.renderers.cart

import android.view.ViewGroup
import androidx.camera.camera2.internal.j0
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.calvizo.calvizoCommonsKit.ui.snippets.typepill.SnippetViewClickListener
import com.library.zomato.ordering.menucart.rv.data.cart.CartOrderItemsData
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartOrderItemsViewHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.TypedViewRenderer

class CartOrderItemsRenderer(
    val cartOrderItemsClickListener: CartOrderItemsViewHolder.CartOrderItemsClickListener
) : TypedViewRenderer(CartOrderItemsData::class.java) {

    override fun bindView(
        item: UniversalRvData,
        holder: RecyclerView.ViewHolder?
    ) {
        val cartOrderItemsData = item as CartOrderItemsData
        val cartOrderItemsViewHolder = holder as CartOrderItemsViewHolder?
        super.bindView(item, cartOrderItemsViewHolder)
        // Listeners are set again on every bind so that a recycled holder reports the item it now
        // shows, not the one bound to it before.
        if (cartOrderItemsViewHolder != null) {
            cartOrderItemsViewHolder.title.text = cartOrderItemsData.title
            cartOrderItemsViewHolder.subtitle.text = cartOrderItemsData.subtitle
            cartOrderItemsViewHolder.itemView.setOnClickListener {
                cartOrderItemsViewHolder.clickListener.onCartOrderItemsClicked(cartOrderItemsData)
            }
            // A new expand listener is built on each bind from the current item and holder,
            // replacing the one from any earlier bind.
            cartOrderItemsViewHolder.expandIcon.setOnClickListener(SnippetViewClickListener(2, cartOrderItemsData, cartOrderItemsViewHolder))
        }
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = j0.inflateView(parent, "parent", R.layout.cart_order_items, parent, false)
        return CartOrderItemsViewHolder(view, cartOrderItemsClickListener)
    }
}
