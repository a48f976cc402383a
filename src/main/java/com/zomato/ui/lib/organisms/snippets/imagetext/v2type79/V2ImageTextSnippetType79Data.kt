package com.zomato.ui.lib.organisms.snippets.imagetext.v2type79

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** The image-text snippet V2 type 79 as a list item: its [id] names the offer it shows. */
class V2ImageTextSnippetType79Data(
    @SerializedName("id")
    val id: String? = null
) : UniversalRvData, Serializable
