package com.zomato.android.zmediakit.photos.photos.model

/** A video of the gallery; [duration] is in milliseconds. */
class Video(imageUri: String, val duration: Long) : Photo(imageUri)
