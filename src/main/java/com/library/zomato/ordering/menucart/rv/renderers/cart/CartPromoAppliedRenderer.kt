/*
 * Renders CartPromoAppliedData as a card with a title, a subtitle of up to eight lines and an
 * optional remove button. createViewHolder builds a holder from the cart_promo_applied layout that
 * carries the renderer's listener. bindView fills in the text, shows or hides the button, and
 * wires its tap to onRemovePromoClicked with the item being bound.
 */
package com.library.zomato.ordering.menucart.rv.renderers.cart

import android.view.View
import android.view.ViewGroup
import androidx.camera.camera2.internal.j0
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.library.zomato.ordering.menucart.rv.data.cart.CartPromoAppliedData
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartPromoAppliedViewHolder
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.setupLeftText
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.TypedViewRenderer

class CartPromoAppliedRenderer(
    val removeClickListener: CartPromoAppliedViewHolder.CartPromoAppliedClickListener
) : TypedViewRenderer(CartPromoAppliedData::class.java) {

    override fun bindView(item: UniversalRvData, holder: RecyclerView.ViewHolder?) {
        val cartPromoAppliedData = item as CartPromoAppliedData
        val cartPromoAppliedViewHolder = holder as CartPromoAppliedViewHolder?
        super.bindView(item, cartPromoAppliedViewHolder)
        if (cartPromoAppliedViewHolder != null) {
            val titleData = ZTextData.create(
                14,
                cartPromoAppliedData.title
            )
            cartPromoAppliedViewHolder.title.setupLeftText(titleData)

            val subtitleData = ZTextData.create(
                12,
                cartPromoAppliedData.subtitle,
                maxLines = 8
            )
            cartPromoAppliedViewHolder.subtitle.setupLeftText(subtitleData)

            val buttonTitle = cartPromoAppliedData.buttonTitle
            // Visibility depends only on whether buttonTitle is null and not on its text, so a
            // present buttonTitle with empty text still shows the button.
            if (buttonTitle != null) {
                cartPromoAppliedViewHolder.button.visibility = View.VISIBLE
                cartPromoAppliedViewHolder.button.text = buttonTitle.text
                cartPromoAppliedViewHolder.button.buttonColorData = buttonTitle.color
                // Set again on each bind so that a recycled holder removes the promo of the item
                // it now shows.
                cartPromoAppliedViewHolder.button.setOnClickListener {
                    cartPromoAppliedViewHolder.clickListener.onRemovePromoClicked(cartPromoAppliedData)
                }
            } else {
                // Hiding is set explicitly because a recycled holder may still show the button
                // from an earlier promo.
                cartPromoAppliedViewHolder.button.visibility = View.GONE
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = j0.inflateView(
            parent, "parent",
            R.layout.cart_promo_applied,
            parent, false)
        return CartPromoAppliedViewHolder(view, removeClickListener)
    }
}
