package com.zomato.android.zcommons.tabbed.location

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.AccessibilityVoiceOverData
import java.io.Serializable

/**
 * The location header of a tabbed page: the user's profile picture, the address [title] and
 * [subtitle] with the [leftImage] beside them, and a [locationTag] that fades out after
 * [tagFadeOutTime] ms.
 */
class LocationHeaderData(
    @SerializedName("profile_image")
    val profileImage: ImageData? = null,
    @SerializedName("title")
    val title: TextData? = null,
    @SerializedName("subtitle")
    val subtitle: TextData? = null,
    @SerializedName("left_image")
    val leftImage: ImageData? = null,
    @SerializedName("should_hide_bottom_dash_line")
    val shouldHideBottomDashLine: Boolean? = null,
    @SerializedName("location_tag")
    val locationTag: TagData? = null,
    @SerializedName("tag_fade_out_time")
    val tagFadeOutTime: Int? = null,
    @SerializedName("content_description")
    val contentDescription: AccessibilityVoiceOverData? = null
) : Serializable
