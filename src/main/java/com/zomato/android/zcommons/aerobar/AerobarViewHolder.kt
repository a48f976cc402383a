package com.zomato.android.zcommons.aerobar

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A row of the aerobar (the strip of live orders over the app's pages); a tap on it goes to its [controller]. */
class AerobarViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /** Acts on a tap on the aerobar. */
    interface Controller {
        fun onAerobarClicked()
    }

    var controller: Controller? = null
}
