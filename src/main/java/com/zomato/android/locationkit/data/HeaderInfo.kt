package com.zomato.android.locationkit.data

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** The info shown above the map of the confirm-location screen. */
class HeaderInfo(
    @SerializedName("title")
    val title: TextData? = null
) : Serializable
