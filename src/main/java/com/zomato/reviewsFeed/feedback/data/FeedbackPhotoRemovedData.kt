package com.zomato.reviewsFeed.feedback.data

import com.zomato.android.zmediakit.photos.photos.model.Photo

/** [photo], shown at [position] of the photos snippet, was removed by the user. */
class FeedbackPhotoRemovedData(val photo: Photo, val position: Int)
