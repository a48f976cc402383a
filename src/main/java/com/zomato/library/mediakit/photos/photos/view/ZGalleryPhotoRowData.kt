package com.zomato.library.mediakit.photos.photos.view

import com.zomato.android.zmediakit.photos.photos.model.Photo
import java.io.Serializable

/** The photos that a [ZGalleryPhotoRow] shows, in order. */
class ZGalleryPhotoRowData(val photos: ArrayList<Photo>) : Serializable
