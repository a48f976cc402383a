package com.zomato.chatsdk.chatuikit.data

import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** A chat participant: whose side they are on, their ids ([id]: the client id), photo and name. */
class OwnerData(
    val ownerType: OwnerType,
    val id: Int,
    val userId: String,
    val image: ImageData? = null,
    val name: TextData? = null
) : Serializable
