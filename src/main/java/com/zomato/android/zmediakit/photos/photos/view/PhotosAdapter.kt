/*
 * Binds each photo of items to a new PhotoSelectionView cell and copies the photo's picked state
 * onto the view, so the grid shows which photos are selected.
 */
package com.zomato.android.zmediakit.photos.photos.view

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.android.zmediakit.photos.photos.model.Photo

/** The picker's gallery grid: one [PhotoSelectionView] per photo of [items]. */
class PhotosAdapter : RecyclerView.Adapter<PhotosAdapter.PhotoHolder>() {
    val items = ArrayList<Photo>()

    class PhotoHolder(val view: PhotoSelectionView) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = PhotoHolder(PhotoSelectionView(parent.context))

    override fun onBindViewHolder(holder: PhotoHolder, position: Int) {
        holder.view.photo = items[position]
        // This is set on every bind because a recycled cell still carries the selection of the
        // photo it showed last.
        holder.view.isSelected = items[position].isSelected
    }

    override fun getItemCount() = items.size
}
