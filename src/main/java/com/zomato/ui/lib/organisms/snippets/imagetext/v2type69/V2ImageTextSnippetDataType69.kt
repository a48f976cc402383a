package com.zomato.ui.lib.organisms.snippets.imagetext.v2type69

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** An image text snippet (v2 type 69) in an overlapping rail; [id] names it for its updates. */
class V2ImageTextSnippetDataType69(
    @SerializedName("id")
    val id: String? = null,
) : UniversalRvData, Serializable
