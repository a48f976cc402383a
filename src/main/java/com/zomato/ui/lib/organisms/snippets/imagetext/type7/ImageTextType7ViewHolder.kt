package com.zomato.ui.lib.organisms.snippets.imagetext.type7

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Image-text row 7: a tap hands its [data] to [interaction]. */
class ImageTextType7ViewHolder(itemView: View, val interaction: Interaction?) : RecyclerView.ViewHolder(itemView) {
    var data: Any? = null

    interface Interaction {
        fun onImageTextType7Click(data: Any?)
    }
}
