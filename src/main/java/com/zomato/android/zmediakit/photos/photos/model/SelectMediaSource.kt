package com.zomato.android.zmediakit.photos.photos.model

/** Where the photo picker was opened from; EDIT_PROFILE picks one profile photo, PHOTO_UPLOAD photos to upload (the photos page), WRITE_REVIEW a review's photos. */
enum class SelectMediaSource {
    EDIT_PROFILE,
    PHOTO_UPLOAD,
    WRITE_REVIEW,
}
