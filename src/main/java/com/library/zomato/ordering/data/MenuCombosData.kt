package com.library.zomato.ordering.data

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import java.io.Serializable

/** The menu's combos that the server sends; [mediaList]: the pictures shown above them. */
class MenuCombosData(@SerializedName("media_list") val mediaList: List<ImageData>? = null) : Serializable
