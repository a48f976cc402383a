package com.application.zomato.subscription.repo

import com.google.gson.annotations.SerializedName
import com.zomato.android.zcommons.tabbed.data.NavigationHeaderData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.data.media.Media
import java.io.Serializable

/**
 * A subscription page's header: its background media, bottom corners and padding, subtitle, the
 * toolbar's data, whether the header hides, and whether the status bar text is light.
 */
class SubscriptionHeaderData(
    @SerializedName("bg_media")
    val bgMedia: Media? = null,
    @SerializedName("bottom_corner_radius")
    val bottomCornerRadius: Float? = null,
    @SerializedName("bottom_padding")
    val bottomPadding: Float? = null,
    @SerializedName("subtitle1")
    val subtitle1Data: TextData? = null,
    @SerializedName("navigation_header")
    val navigationHeaderData: NavigationHeaderData? = null,
    @SerializedName("should_hide_header")
    val shouldHideHeader: Boolean? = null,
    @SerializedName("is_status_bar_text_light")
    val isStatusBarTextColorLight: Boolean? = null
) : Serializable
