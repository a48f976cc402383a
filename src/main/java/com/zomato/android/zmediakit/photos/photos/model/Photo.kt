package com.zomato.android.zmediakit.photos.photos.model

import java.io.Serializable

/** A photo of the device's gallery shown in the picker; [isSelected] while the user picked it. */
open class Photo(val imageUri: String) : Serializable {
    var isSelected = false

    /** The photo's id: its uri, by which the picker knows it. */
    val id: String
        get() = imageUri
}
