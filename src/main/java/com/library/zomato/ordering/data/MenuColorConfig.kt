package com.library.zomato.ordering.data

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import java.io.Serializable

/** The colours the server gives the menu page: [pageBgColor] is the page's background. */
class MenuColorConfig(
    @SerializedName("page_bg_color")
    val pageBgColor: ColorData? = null
) : Serializable
