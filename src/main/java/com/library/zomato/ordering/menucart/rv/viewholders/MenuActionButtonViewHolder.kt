package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A menu row holding one action button; its tap goes to [interaction]. */
class MenuActionButtonViewHolder(itemView: View, var interaction: Interaction?) : RecyclerView.ViewHolder(itemView) {

    interface Interaction {
        fun onButtonClicked()
    }
}
