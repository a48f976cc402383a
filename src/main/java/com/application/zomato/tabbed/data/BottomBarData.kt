package com.application.zomato.tabbed.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import java.io.Serializable

/** The home screen's bottom bar: besides one item per tab, an image at its end with its own action. */
class BottomBarData(
    @SerializedName("trailing_image")
    @Expose
    val trailingImage: ImageData? = null
) : Serializable
