package com.zomato.android.zmediakit.photos.photos.viewmodel

import com.zomato.android.zmediakit.photos.photos.model.Photo

/** The photos picked in the picker, by their uri, in the order they were picked. */
class PhotoSelectionManager {
    var selectedPhotos: LinkedHashMap<String, Photo>? = null

    /** The picked photos; null while nothing was ever picked. */
    fun selectedList(): List<Photo>? = selectedPhotos?.values?.toList()

    fun selectedCount(): Int = selectedPhotos?.size ?: 0

    /** Unpicks every photo. */
    fun clearSelection() {
        selectedPhotos?.values?.forEach { it.isSelected = false }
        selectedPhotos?.clear()
    }
}
