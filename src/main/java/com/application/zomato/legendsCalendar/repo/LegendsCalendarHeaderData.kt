package com.application.zomato.legendsCalendar.repo

import com.google.gson.annotations.SerializedName
import com.zomato.android.zcommons.tabbed.data.NavigationHeaderData
import com.zomato.ui.atomiclib.data.image.ImageData
import java.io.Serializable

/** The Legends calendar's header from the server: the media behind it and its navigation bar. */
class LegendsCalendarHeaderData(
    @SerializedName("bg_media")
    val bgMedia: BgMedia? = null,
    @SerializedName("navigation_header")
    val navigationHeaderData: NavigationHeaderData? = null,
) : Serializable {

    /** The header's background: its [type] ("image") and the image it shows. */
    class BgMedia(
        @SerializedName("type")
        val type: String? = null,
        @SerializedName("media_data")
        val mediaData: ImageData? = null,
    ) : Serializable
}
