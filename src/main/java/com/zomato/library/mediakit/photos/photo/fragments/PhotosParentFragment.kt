package com.zomato.library.mediakit.photos.photo.fragments

import androidx.fragment.app.Fragment

/** The photos page's host fragment: its failure view's retry goes to [photosCallback], the part that loads the photos. */
class PhotosParentFragment : Fragment() {

    /** Loads the page's photos; asked again from the failure view's retry. */
    interface PhotosCallback {
        fun onRetryClicked()
    }

    var photosCallback: PhotosCallback? = null
}
