package com.zomato.android.zcommons.tabbed.location

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import java.io.Serializable

/** The location header of a tabbed page: the user's profile picture. */
class LocationHeaderData(
    @SerializedName("profile_image")
    val profileImage: ImageData? = null
) : Serializable
