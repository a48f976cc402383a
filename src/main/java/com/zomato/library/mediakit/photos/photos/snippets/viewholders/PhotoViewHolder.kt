package com.zomato.library.mediakit.photos.photos.snippets.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.android.zmediakit.photos.photos.model.Photo

/** A photo in the gallery grid; a tap on it goes to [interaction] with the photo and its position. */
class PhotoViewHolder(itemView: View, val interaction: Interaction?) : RecyclerView.ViewHolder(itemView) {
    var photo: Photo? = null

    interface Interaction {
        fun onPhotoClicked(photo: Photo, position: Int)
    }
}
