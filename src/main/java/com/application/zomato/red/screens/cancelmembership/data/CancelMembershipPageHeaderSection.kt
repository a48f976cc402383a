package com.application.zomato.red.screens.cancelmembership.data

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** The refund page's header section: title, subtitle, image and the header's size. */
class CancelMembershipPageHeaderSection(
    @SerializedName("title")
    val title: TextData? = null,
    @SerializedName("subtitle")
    val subtitle: TextData? = null,
    @SerializedName("image")
    val image: ImageData? = null,
    @SerializedName("size")
    val size: Int? = null
) : Serializable
