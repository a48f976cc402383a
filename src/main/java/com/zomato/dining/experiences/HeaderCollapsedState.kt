package com.zomato.dining.experiences

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** How the header shows once collapsed: the toolbar's title. */
data class HeaderCollapsedState(
    @Expose @SerializedName("title") val title: TextData? = null
) : Serializable
