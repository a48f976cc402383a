package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** The header of a customisation section where many options may be picked; a tap tells [listener]. */
class ChooseManySectionVH(itemView: View, val listener: Listener?) : RecyclerView.ViewHolder(itemView) {
    interface Listener {
        fun onSectionClicked()
    }
}
