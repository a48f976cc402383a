package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/** The cart's promo row ([orderPromo]); its apply button hands the promo to [listener]. */
class CartPromoViewHolder(itemView: View, var listener: Listener?) : RecyclerView.ViewHolder(itemView) {
    var orderPromo: CartOrderPromo? = null

    interface Listener {
        fun onPromoApplyClicked(promo: CartOrderPromo)
    }

    fun onApplyClicked() {
        orderPromo?.let { listener?.onPromoApplyClicked(it) }
    }
}

/** A promo the cart offers (from the server): its code's tag and the action that applies it. */
class CartOrderPromo(
    @SerializedName("code_tag") val displayCodeTagData: TagData? = null,
    @SerializedName("click_action") val clickAction: ActionItemData? = null
) : Serializable
