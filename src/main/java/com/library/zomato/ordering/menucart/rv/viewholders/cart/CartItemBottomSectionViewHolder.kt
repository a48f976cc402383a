package com.library.zomato.ordering.menucart.rv.viewholders.cart

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.data.button.ButtonData

/** The bottom strip of a cart item: its right button's tap goes to [interaction] with the strip's data. */
class CartItemBottomSectionViewHolder(itemView: View, var interaction: Interaction?) : RecyclerView.ViewHolder(itemView) {

    /** The strip's data: the right button. */
    class Data(val rightButton: ButtonData? = null)

    interface Interaction {
        fun onRightButtonClicked(data: Data?)
    }

    var data: Data? = null
}
