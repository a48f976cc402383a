package com.zomato.chatsdk.chatuikit.molecules.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** An attachment icon of the chat's input (its type: "image", "document" …). */
class AttachmentIconData(
    @SerializedName("type")
    val iconType: String? = null
) : Serializable
