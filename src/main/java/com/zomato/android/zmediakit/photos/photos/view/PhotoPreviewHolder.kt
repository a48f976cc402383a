package com.zomato.android.zmediakit.photos.photos.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.android.zmediakit.photos.photos.model.Photo

/** A picked photo's preview in a list ([data]); a tap goes to [interaction]. */
class PhotoPreviewHolder(itemView: View, val interaction: Interaction) : RecyclerView.ViewHolder(itemView) {
    interface Interaction {
        fun onItemClicked(photo: Photo)
    }

    var data: Photo? = null
}
