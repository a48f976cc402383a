/*
 * Supplies the cart's apply-promo rows. createViewHolder inflates R.layout.cart_apply_promo into a
 * CartApplyPromoViewHolder that holds listener. bindView runs the base binding first. It then sets
 * a CartClickListener on the row's root view, built from case 2, the holder and the bound item.
 */
package com.library.zomato.ordering.menucart.rv.renderers.cart

import android.view.ViewGroup
import androidx.camera.camera2.internal.j0
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.gold.newgold.cart.views.CartClickListener
import com.library.zomato.ordering.menucart.rv.data.cart.CartApplyPromoData
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartApplyPromoViewHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.TypedViewRenderer

/** Renders the cart's apply-promo row ([CartApplyPromoData]): a tap on the row goes to [listener] (`CartClickListener` case 2). */
class CartApplyPromoRenderer(
    val listener: CartApplyPromoViewHolder.Listener
) : TypedViewRenderer(CartApplyPromoData::class.java) {

    override fun bindView(item: UniversalRvData, holder: RecyclerView.ViewHolder?) {
        // The base binding runs before the click listener is set. A holder of any other type gets
        // no listener, so its taps do nothing.
        super.bindView(item, holder)
        (holder as? CartApplyPromoViewHolder)?.let { it.itemView.setOnClickListener(CartClickListener(2, it, item)) }
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        CartApplyPromoViewHolder(j0.inflateView(parent, "parent", R.layout.cart_apply_promo, parent, false), listener)
}
