package com.library.zomato.ordering.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The data of an "add bookmark" action: the restaurant's id and whether it is bookmarked now ([status]). */
class BookmarkClickActionData(
    @SerializedName("res_id")
    val resId: String? = null,
    @SerializedName("status")
    var status: Boolean? = null
) : Serializable
