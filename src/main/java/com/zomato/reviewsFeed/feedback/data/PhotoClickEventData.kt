package com.zomato.reviewsFeed.feedback.data

import com.zomato.android.zmediakit.photos.photos.model.Photo
import java.io.Serializable

/** A tap on the feedback page's photos: the photos picked so far ([list]) and what goes back with the picker's answer ([extraData]). */
class PhotoClickEventData(
    val list: ArrayList<Photo>?,
    val extraData: Serializable? = null,
) {
    /** The photos picked so far (the same as [list]). */
    val selectedPhotos: ArrayList<Photo>? get() = list
}
