package com.zomato.android.zmediakit.photos.photos.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import java.io.File

/** The gallery's camera preview tile ([data]: the last capture); a tap goes to [interaction]. */
class CameraPreviewViewHolder(itemView: View, val interaction: Interaction) : RecyclerView.ViewHolder(itemView) {
    interface Interaction {
        fun onCameraPreviewClicked(data: File)
    }

    var data: File? = null
}
