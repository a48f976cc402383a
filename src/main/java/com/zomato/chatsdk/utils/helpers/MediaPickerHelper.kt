package com.zomato.chatsdk.utils.helpers

import android.app.Activity
import android.net.Uri
import androidx.activity.result.ActivityResult
import androidx.lifecycle.MutableLiveData

/** The media (photos, videos) that the user picked to attach: [handleActivityResult] adds the picker's answer to [pickedMedia]. */
class MediaPickerHelper {
    val pickedMedia = MutableLiveData<List<Uri>>(emptyList())

    /** Adds the media of the picker's [result] (one or several items); a cancelled pick adds nothing. */
    fun handleActivityResult(activity: Activity, result: ActivityResult) {
        val data = result.data
        if (result.resultCode != Activity.RESULT_OK || data == null) return
        val uris = data.clipData?.let { clip -> (0 until clip.itemCount).map { clip.getItemAt(it).uri } } ?: listOfNotNull(data.data)
        // Only photos and videos are attached; an item of unknown type is kept.
        val media = uris.filter { uri -> activity.contentResolver.getType(uri)?.let { it.startsWith("image/") || it.startsWith("video/") } ?: true }
        pickedMedia.value = pickedMedia.value.orEmpty() + media
    }
}
