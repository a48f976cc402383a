package com.library.zomato.ordering.data

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import java.io.Serializable

/** The colours a menu or cart item row is drawn in: its background ([bgColor]). */
class MenuItemColorConfig(
    @SerializedName("bg_color")
    val bgColor: ColorData? = null
) : Serializable
