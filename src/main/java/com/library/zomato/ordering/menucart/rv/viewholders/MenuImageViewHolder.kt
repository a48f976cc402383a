package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.data.image.ImageData

/** A menu row that shows an image; a tap on it goes to [interaction] with the image. */
class MenuImageViewHolder(itemView: View, val interaction: Interaction?) : RecyclerView.ViewHolder(itemView) {
    interface Interaction {
        /** [imageView]: the view it was tapped on, when the page animates from it. */
        fun onImageClicked(imageData: ImageData?, imageView: View?)
    }
}
