package com.zomato.crystal.data

import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.media.Media
import java.io.Serializable

/**
 * The background that the order-tracking page shows in place of a map while the order has none:
 * it fills [anchorHeight] (a share of the screen below the toolbar, 0.5 when absent).
 */
class DeliveryBgData(
    @SerializedName("anchor_height")
    val anchorHeight: Double? = null,
    /** The image or video shown. */
    @SerializedName("media")
    val media: Media? = null
) : Serializable
