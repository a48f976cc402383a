package com.zomato.android.zmediakit.photos.photos.model

/** Where the photo picker was opened from; EDIT_PROFILE picks one profile photo, WRITE_REVIEW a review's photos. */
enum class SelectMediaSource {
    EDIT_PROFILE,
    WRITE_REVIEW,
}
