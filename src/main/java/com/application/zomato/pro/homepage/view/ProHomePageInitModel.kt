package com.application.zomato.pro.homepage.view

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import java.io.Serializable

/** What the Pro home page is opened with: the background colour that its pages share. */
class ProHomePageInitModel(
    @SerializedName("bg_color")
    val universalBgColor: ColorData? = null
) : Serializable
