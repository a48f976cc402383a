package com.zomato.chatsdk.chatuikit.molecules.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** An attachment button of the chat input (camera, gallery …), named by [iconType]. */
class AttachmentIconData(
    @SerializedName("type")
    val iconType: String? = null
) : Serializable
