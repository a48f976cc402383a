package com.zomato.android.zcommons.tabbed.location

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A nudge shown below the location bar of a tabbed page: its [text]. */
data class LocationNudgeData(
    @SerializedName("text") val text: String? = null
) : Serializable
