package com.zomato.ui.lib.organisms.snippets.accordion

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** An accordion (type 6) snippet: a row with its [id], its [title] and a tag beside it ([tagData], e.g. "voted"). */
class AccordionSnippetType6Data(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("title")
    val title: TextData? = null,
    @SerializedName("tag")
    var tagData: TagData? = null
) : UniversalRvData, Serializable
