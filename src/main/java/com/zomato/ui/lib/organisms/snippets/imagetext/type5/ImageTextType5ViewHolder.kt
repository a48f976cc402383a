package com.zomato.ui.lib.organisms.snippets.imagetext.type5

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** The row of image-text snippet 5; a tap hands its bound [data] to [listener]. */
class ImageTextType5ViewHolder(itemView: View, val listener: Listener?) : RecyclerView.ViewHolder(itemView) {
    var data: Any? = null

    interface Listener {
        fun onImageTextType5Click(data: Any?)
    }
}
