package com.zomato.restaurantkit.newRestaurant.v14respage.vh

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A photo or review upload's progress row on the restaurant page; a tap tells [listener]. */
class UploadProgressViewHolder(itemView: View, val listener: Listener?) : RecyclerView.ViewHolder(itemView) {
    interface Listener {
        fun onProgressTapped()
    }

    /** The upload's state (e.g. uploading, failed). */
    class UploadProgressData(val state: Int = 0)

    var uploadProgressData: UploadProgressData? = null
}
