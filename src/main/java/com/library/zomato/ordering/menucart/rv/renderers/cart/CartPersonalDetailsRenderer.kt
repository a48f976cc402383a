/*
 * Binds a CartUserInfoData entry to a personal-details card with grey title and subtitle text, an
 * optional right button, a right icon and a tap on the whole card. The listener given to the
 * renderer goes into each holder at creation, and bindView calls back through the holder for both
 * the button and the card. The two taps reach different listener methods but carry the same data
 * object.
 */
package com.library.zomato.ordering.menucart.rv.renderers.cart

import android.view.View
import android.view.ViewGroup
import androidx.camera.camera2.internal.j0
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.library.zomato.ordering.menucart.models.CartUserInfoData
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartPersonalDetailsViewHolder
import com.zomato.ui.atomiclib.data.text.ZIconData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.setZIcon
import com.zomato.ui.atomiclib.utils.setupLeftText
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.TypedViewRenderer

class CartPersonalDetailsRenderer(
    val cartPersonalDetailsClickListener: CartPersonalDetailsViewHolder.CartPersonalDetailsClickListener
) : TypedViewRenderer(CartUserInfoData::class.java) {

    override fun bindView(
        item: UniversalRvData,
        holder: RecyclerView.ViewHolder?
    ) {
        val cartUserInfoData = item as CartUserInfoData
        val cartPersonalDetailsViewHolder = holder as CartPersonalDetailsViewHolder?
        super.bindView(item, cartPersonalDetailsViewHolder)
        if (cartPersonalDetailsViewHolder != null) {
            val titleData = ZTextData.create(
                11,
                cartUserInfoData.title,
                colorRes = R.color.sushi_grey_500
            )
            cartPersonalDetailsViewHolder.title.setupLeftText(titleData)

            val subtitleData = ZTextData.create(
                22,
                cartUserInfoData.subtitle,
                colorRes = R.color.sushi_grey_600
            )
            cartPersonalDetailsViewHolder.subtitle.setupLeftText(subtitleData)

            val rightButtonData = cartUserInfoData.rightButton
            // The button shows only when it exists and its text is not blank, so text made only of
            // spaces hides it just like a missing button.
            if (rightButtonData != null && rightButtonData.text.isNullOrBlank().not()) {
                cartPersonalDetailsViewHolder.rightButton.setupButton(cartUserInfoData.rightButton)
                cartPersonalDetailsViewHolder.rightButton.visibility = View.VISIBLE
                // The button is only clickable when it carries a click action
                cartUserInfoData.rightButton?.let {
                    it.clickAction?.let { _ ->
                        cartPersonalDetailsViewHolder.rightButton.isClickable = true
                        cartPersonalDetailsViewHolder.rightButton.setOnClickListener {
                            cartPersonalDetailsViewHolder.clickListener.onRightButtonClicked(cartUserInfoData)
                        }
                    }
                } ?: cartPersonalDetailsViewHolder.rightButton.setClickable(false)
            } else {
                // Hiding is set explicitly because holders are recycled and one may still show a
                // button from an earlier item.
                cartPersonalDetailsViewHolder.rightButton.visibility = View.GONE
            }

            // The icon is set on every bind from whatever rightIcon holds, so a recycled holder
            // does not keep an icon from an earlier item.
            cartPersonalDetailsViewHolder.rightIcon.setZIcon(
                ZIconData.create(
                    cartUserInfoData.rightIcon
                )
            )
            // Taps on the card body go to onPersonalDetailsClicked, while taps on the right button
            // go to onRightButtonClicked above.
            cartPersonalDetailsViewHolder.itemView.setOnClickListener {
                cartPersonalDetailsViewHolder.clickListener.onPersonalDetailsClicked(cartUserInfoData)
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = j0.inflateView(parent, "parent", R.layout.cart_personal_details, parent, false)
        return CartPersonalDetailsViewHolder(view, cartPersonalDetailsClickListener)
    }
}
