/*
 * Shows a list of image strings in a RecyclerView, one per row. Each row inflates
 * pdp_image_layout, and on bind the string at its position is wrapped in ImageData and loaded into
 * the row's rounded image through AtomicViewUtils.
 */
package com.daldelia.quickdelivery.ui.screens.pdpGallery

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

class ImageGalleryAdapter(val items: List<String>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast always holds, because onCreateViewHolder only ever makes ImageViewHolder.
        val holder = holder as ImageViewHolder
        val imageData = ImageData(items[position])
        AtomicViewUtils.setImageData(holder.image, imageData)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.pdp_image_layout, parent, false)
        return ImageViewHolder(view)
    }

    inner class ImageViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        /**
         * requireViewById throws when the inflated layout has no view with this id.
         */
        val image: ZRoundedImageView = itemView.requireViewById(R.id.image)
    }

}
