package com.zomato.ui.lib.organisms.snippets.imagetext.type19

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** An item of the carousel gallery; a tap on it goes to [listener]. */
class CarouselGalleryItemHolder(itemView: View, val listener: Listener?) : RecyclerView.ViewHolder(itemView) {

    interface Listener {
        fun onCarouselGalleryItemClicked(item: ZCarouselGalleryRvDataItem)
    }
}
