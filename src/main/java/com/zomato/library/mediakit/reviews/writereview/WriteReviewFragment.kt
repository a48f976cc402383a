package com.zomato.library.mediakit.reviews.writereview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.application.zomato.R
import com.zomato.android.zcommons.baseClasses.BaseFragment
import com.zomato.library.mediakit.photos.photos.view.ZGalleryPhotoRow

/** The page where a review is written; [binding] holds its rows of photos (null before the view exists). */
class WriteReviewFragment : BaseFragment() {

    var binding: Binding? = null
    var viewModel: WriteReviewViewModel? = null

    /** The page's views: the photos picked for the review, and the device's recent photos to pick from. */
    class Binding(val root: View) {
        val photoRow: ZGalleryPhotoRow = root.requireViewById(R.id.photo_row)
        val galleryPhotoRow: ZGalleryPhotoRow = root.requireViewById(R.id.gallery_photo_row)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        Binding(inflater.inflate(R.layout.fragment_write_review, container, false)).also { binding = it }.root

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }
}
