package com.zomato.ui.lib.organisms.snippets.imagetext.v2type23

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** V2 image-text row 23: a tap hands its [data] to [interaction]. */
class ImageTextV2Type23ViewHolder(itemView: View, val interaction: Interaction?) : RecyclerView.ViewHolder(itemView) {
    var data: Any? = null

    interface Interaction {
        fun onV2ImageTextSnippetType23Clicked(data: Any?, isLongClick: Boolean)
    }
}
