package com.zomato.ui.lib.organisms.snippets.giftcard

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A gift card row; a tap on its transactions hands the bound [data] to [listener]. */
class GiftCardViewHolder(itemView: View, val listener: Listener?) : RecyclerView.ViewHolder(itemView) {
    var data: Any? = null

    interface Listener {
        fun onGiftCardsTransactionClicked(data: Any?)
    }
}
