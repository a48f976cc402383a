package com.zomato.android.zmediakit.photos.photos.viewmodel

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.zomato.android.zmediakit.photos.photos.model.Photo
import com.zomato.android.zmediakit.photos.photos.model.SelectMediaSource
import com.zomato.android.zmediakit.photos.photos.view.PhotosAdapter

/**
 * The photo picker's state: the gallery in [adapter], the picked photos in [photoSelectionManager],
 * at most [maxPhotos] of them; [arguments] are the picker's (limits of videos, toasts …).
 */
class PhotosViewModel(
    val context: Context,
    val arguments: Bundle,
    val maxPhotos: Int,
    private val source: SelectMediaSource? = null
) {
    val photoSelectionManager = PhotoSelectionManager()
    val adapter = PhotosAdapter()
    val selectedCountLiveData = MutableLiveData<Int>()
    /** The picked photos, in the order they were picked. */
    val selectionLiveData = MutableLiveData<List<Photo>>()

    fun mediaSource(): SelectMediaSource? = source

    /** Publishes the photos picked now. */
    fun refreshSelection() {
        selectionLiveData.value = photoSelectionManager.selectedList().orEmpty()
    }
}
