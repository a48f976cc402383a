/*
 * Shows thumbnails of image strings and highlights one selected item with a green border. All the
 * others get a grey one. Clicks go through ClickDispatcher kind 0, which first reports the
 * position to listener and then rebinds the old and new selected items, so only the selection
 * index lives here.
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

/**
 * selectedPosition starts at NO_POSITION, so no thumbnail is green until the first click sets it.
 */
class ImageThumbnailAdapter(val items: List<String>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // Track selected position
    var selectedPosition: Int = RecyclerView.NO_POSITION

    interface OnThumbnailClickListener {
        fun onThumbnailClicked(position: Int)
    }

    /**
     * listener must be assigned before any thumbnail is clicked; a click before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var listener: OnThumbnailClickListener

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holder = holder as ThumbnailViewHolder
        // A new dispatcher is set on every bind, so a recycled view always refers to its current
        // holder.
        holder.itemView.setOnClickListener(ClickDispatcher(0, this, holder))
        val imageData = ImageData(items[position])
        AtomicViewUtils.setImageData(holder.image, imageData)

        // Apply background selection
        if (selectedPosition == position) {
            // Because every bind sets one of the two borders, a recycled view never keeps a stale
            // highlight.
            holder.image.setBackgroundResource(R.drawable.qd_rounded_green_border)
        } else {
            holder.image.setBackgroundResource(R.drawable.qd_rounded_grey_border)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.pdp_image_view_layout, parent, false)
        return ThumbnailViewHolder(view)
    }

    inner class ThumbnailViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * Unlike the gallery row, the thumbnail layout's image uses the id bottom_image.
         */
        val image: ZRoundedImageView = itemView.requireViewById(R.id.bottom_image)

    }
}
