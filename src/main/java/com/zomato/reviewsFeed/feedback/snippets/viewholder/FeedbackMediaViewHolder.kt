package com.zomato.reviewsFeed.feedback.snippets.viewholder

import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.android.zmediakit.photos.photos.model.Photo
import com.zomato.reviewsFeed.feedback.data.SelectedMediaPayload
import com.zomato.reviewsFeed.feedback.snippets.data.FeedbackMediaSnippetData
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import java.io.Serializable

/**
 * A feedback form's photos row: its title, the photos picked (a tap on one removes it) and the button
 * that adds photos; both go to [listener].
 */
class FeedbackMediaViewHolder(view: View, private val listener: PhotoListener?) : RecyclerView.ViewHolder(view) {

    /** Hears the row's photo taps. */
    interface PhotoListener {
        fun onPhotoRemoved(photo: Photo, position: Int)

        /** The add button ([data]) was tapped with [photos] picked; [extraData] comes back with the picker's answer. */
        fun onAddPhotoClicked(photos: ArrayList<Photo>?, extraData: Serializable, data: ButtonData?)
    }

    private val title: ZTextView = view.requireViewById(R.id.feedback_media_title)
    private val photos: LinearLayout = view.requireViewById(R.id.feedback_media_photos)
    private val addButton: ZButton = view.requireViewById(R.id.feedback_media_add_button)
    private var data: FeedbackMediaSnippetData? = null

    fun bind(item: FeedbackMediaSnippetData) {
        data = item
        AtomicViewUtils.setTextData(title, item.title)
        addButton.setButton(item.button)
        addButton.setOnClickListener { listener?.onAddPhotoClicked(item.selectedPhotoList, FeedbackMediaSnippetData::class.java.name, item.button) }
        showPhotos(item)
    }

    /** The picker's answer: the row shows its photos in place of those picked before. */
    fun bindPayload(payload: SelectedMediaPayload) {
        val item = data ?: return
        item.selectedPhotoList.clear()
        item.selectedPhotoList.addAll(payload.photoList)
        showPhotos(item)
    }

    private fun showPhotos(item: FeedbackMediaSnippetData) {
        photos.removeAllViews()
        item.selectedPhotoList.forEachIndexed { index, photo ->
            val size = photos.resources.getDimensionPixelSize(R.dimen.size_64)
            photos.addView(ImageView(photos.context).apply {
                layoutParams = LinearLayout.LayoutParams(size, size)
                setImageURI(Uri.parse(photo.imageUri))
                setOnClickListener {
                    item.selectedPhotoList.remove(photo)
                    showPhotos(item)
                    listener?.onPhotoRemoved(photo, index)
                }
            })
        }
    }
}
