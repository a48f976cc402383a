package com.zomato.zdatakit.userModals

import com.zomato.android.zcommons.data.SelectedPhoto
import java.io.Serializable

/** A review queued for upload: the restaurant, the review's text, rating, tags and photos, and how it was sent. */
class UploadObject : Serializable {
    /** 100: a new review, 101: an edit. */
    var requestCode = 0
    var review: String? = null
    var rating = 0f
    var tagReviewMap: HashMap<Int, String>? = null
    var revId = 0
    var reviewUUID: String? = null
    var resName: String? = null
    var resId = 0
    /** When it was queued, in seconds. */
    var timeStamp = 0L
    var shareFb = 0
    var selectedPhotos: ArrayList<SelectedPhoto>? = null
    var reviewTags: List<String>? = null
    private var imageUri: String? = null
    private var experience: String? = null
    private var ratingId: String? = null
    private var jumboTrigger: String? = null

    fun setImageUri(uri: String?) { imageUri = uri }
    fun setExperience(value: String?) { experience = value }
    fun setRatingId(id: String?) { ratingId = id }
    fun setJumboTrigger(trigger: String?) { jumboTrigger = trigger }
}
