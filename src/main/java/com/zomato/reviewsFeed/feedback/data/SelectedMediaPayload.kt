package com.zomato.reviewsFeed.feedback.data

import com.zomato.android.zmediakit.photos.photos.model.Photo

/** The photos the picker returned ([photoList]), with the extra data it was opened with, for the photos snippet. */
class SelectedMediaPayload(val photoList: ArrayList<Photo>, val extraData: Any?)
