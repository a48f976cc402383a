package com.zomato.dining.zomatoPayV3.statusPage.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import java.io.Serializable

/** The bottom block of the dining payment status page: its image, whose tap runs the image's action. */
class BottomContainerData(
    @Expose @SerializedName("image") val image: ImageData? = null
) : Serializable
