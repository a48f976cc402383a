package com.application.zomato.subscription.repo

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.data.media.Media
import java.io.Serializable

/**
 * The subscription page's footer: the title over its button, the button, a second button with its
 * label, its background media, and after how much scroll it shows ([visibleAfter]).
 */
class SubscriptionFooterData(
    @SerializedName("button")
    val buttonData: ButtonData? = null,
    /** A second button under the first (the footer is taller then). */
    @SerializedName("button2")
    val bottomButton2Data: ButtonData? = null,
    /** The footer's background picture or video, drawn down to the screen's bottom edge. */
    @SerializedName("bg_media")
    val bgMedia: Media? = null,
    @SerializedName("visible_after")
    val visibleAfter: Int? = null,
    @SerializedName("top_title")
    val topTitle: TextData? = null,
    @SerializedName("button2_label")
    val bottomButton2Label: TextData? = null
) : Serializable
