package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** A page's navigation header (from the server): the title shown in the toolbar once the header collapses. */
class NavigationHeader(
    @SerializedName("expanded_title")
    @Expose
    val expandedTitle: TextData? = null
) : Serializable
