package com.library.zomato.ordering.menucart.rv.viewholders.cart

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.data.AlertData

/** The cart's credits card; [popupListener] shows the popup that a tap on it opens. */
class CartCreditsVH(itemView: View, val popupListener: PopupListener) : RecyclerView.ViewHolder(itemView) {

    interface PopupListener {
        fun showPopup(popupData: AlertData)
    }
}
