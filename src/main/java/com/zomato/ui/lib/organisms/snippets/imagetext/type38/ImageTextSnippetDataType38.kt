package com.zomato.ui.lib.organisms.snippets.imagetext.type38

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** The image-text snippet type 38 (a menu dish): its description line (subtitle 4). */
class ImageTextSnippetDataType38(
    @SerializedName("subtitle4")
    var subtitle4Data: TextData? = null
) : Serializable
