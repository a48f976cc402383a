package com.zomato.library.mediakit.photos.photos.view

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zomato.android.zmediakit.photos.photos.view.PhotoSelectionView

/**
 * A horizontal row of the photos in [rowData] (a review's picked photos); [photoAdapter] draws
 * straight from [rowData]'s list, so a photo removed from it is gone once the adapter is told.
 */
class ZGalleryPhotoRow @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    /** Told when the row is tapped. */
    interface Listener {
        fun onRowClicked()
    }

    var listener: Listener? = null

    var rowData = ZGalleryPhotoRowData(ArrayList())
        private set

    private val galleryContainer = RecyclerView(context).apply {
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
    }

    val photoAdapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            object : RecyclerView.ViewHolder(PhotoSelectionView(parent.context)) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder.itemView as PhotoSelectionView).photo = rowData.photos[position]
        }

        override fun getItemCount() = rowData.photos.size
    }

    init {
        galleryContainer.adapter = photoAdapter
        addView(galleryContainer, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    fun setData(data: ZGalleryPhotoRowData) {
        rowData = data
        photoAdapter.notifyDataSetChanged()
    }

    fun setGalleryContainerVisibility(visibility: Int) {
        galleryContainer.visibility = visibility
    }
}
