package com.zomato.ui.atomiclib.data

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** A small tag: its text and the image (or animation) shown beside it. */
class TagData(
    @SerializedName("title")
    val tagText: TextData? = null,
    @SerializedName("image")
    val image: ImageData? = null
) : Serializable
