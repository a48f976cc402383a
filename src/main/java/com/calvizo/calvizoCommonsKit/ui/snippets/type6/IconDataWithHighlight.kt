package com.calvizo.calvizoCommonsKit.ui.snippets.type6

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import java.io.Serializable

/** A right item of the crystal snippet type 6: its icon. */
class IconDataWithHighlight(
    @SerializedName("icon")
    val iconData: IconData? = null
) : Serializable
