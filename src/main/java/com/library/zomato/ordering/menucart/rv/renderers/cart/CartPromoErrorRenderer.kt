/*
 * Renders CartPromoErrorData as a card with a title of up to eight lines, a subtitle, and a button
 * that appears only when its text is non-empty. The nullable listener passed to the renderer is
 * stored in each holder at creation. bindView calls that listener through the holder when the
 * button is tapped, passing the item being bound.
 */
package com.library.zomato.ordering.menucart.rv.renderers.cart

import android.view.View
import android.view.ViewGroup
import androidx.camera.camera2.internal.j0
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.library.zomato.ordering.menucart.rv.data.cart.CartPromoErrorData
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartPromoErrorViewHolder
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.setupLeftText
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.TypedViewRenderer

class CartPromoErrorRenderer(
    val clickListener: CartPromoErrorViewHolder.CartPromoErrorClickListener?
) : TypedViewRenderer(CartPromoErrorData::class.java) {

    override fun bindView(item: UniversalRvData, holder: RecyclerView.ViewHolder?) {
        val cartPromoErrorData = item as CartPromoErrorData
        val cartPromoErrorViewHolder = holder as CartPromoErrorViewHolder?
        super.bindView(item, cartPromoErrorViewHolder)
        if (cartPromoErrorViewHolder != null) {
            val titleData = ZTextData.create(
                24,
                cartPromoErrorData.title,
                maxLines = 8
            )
            cartPromoErrorViewHolder.title.setupLeftText(titleData)

            val subtitleData = ZTextData.create(
                12,
                cartPromoErrorData.subtitle
            )
            cartPromoErrorViewHolder.subtitle.setupLeftText(subtitleData)

            val buttonTitle = cartPromoErrorData.buttonTitle?.text
            // isNullOrEmpty hides the button when buttonTitle is null, its text is null, or its
            // text is "", but text made only of spaces still counts as present and shows it.
            val isTextEmpty = buttonTitle.isNullOrEmpty()
            if (isTextEmpty) {
                cartPromoErrorViewHolder.button.visibility = View.GONE
            } else {
                cartPromoErrorViewHolder.button.visibility = View.VISIBLE
                cartPromoErrorViewHolder.button.text = cartPromoErrorData.buttonTitle?.text
                cartPromoErrorViewHolder.button.buttonColorData = cartPromoErrorData.buttonTitle?.color
            }

            // The tap listener is attached whether the button is shown or hidden; when
            // clickListener is null, the ?. call makes a tap do nothing.
            cartPromoErrorViewHolder.button.setOnClickListener {
                cartPromoErrorViewHolder.clickListener?.onPromoErrorButtonClicked(cartPromoErrorData)
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = j0.inflateView(
            parent, "parent",
            R.layout.cart_promo_error,
            parent, false)
        return CartPromoErrorViewHolder(view, clickListener)
    }
}
