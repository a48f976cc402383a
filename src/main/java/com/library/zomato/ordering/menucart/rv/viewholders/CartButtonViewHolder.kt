package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.data.button.ButtonData

/** A button row of the cart; its taps go to [listener]. */
class CartButtonViewHolder(itemView: View, val listener: Listener?) : RecyclerView.ViewHolder(itemView) {

    interface Listener {
        fun onButtonClick(buttonData: ButtonData?)
    }

    var buttonData: ButtonData? = null
}
