package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** The customisation sheet's media carousel row; the page it turns to goes to [positionListener]. */
class MenuCustomisationCarouselVH(itemView: View, val positionListener: PositionListener?) : RecyclerView.ViewHolder(itemView) {
    interface PositionListener {
        fun onPositionChanged(position: Int)
    }
}
