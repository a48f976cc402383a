package com.zomato.android.zcommons.tabbed.bottomnavigationbar

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** How a bottom-bar tab is highlighted: the badge text on it (e.g. "NEW"). */
class TabHighlightData(
    @SerializedName("badge")
    val badge: TextData? = null
) : Serializable
