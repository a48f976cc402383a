package com.library.zomato.ordering.menucart.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The restaurant page's header as the server sends it: whether its corners are rounded. */
class MenuPageHeaderData(
    @Expose @SerializedName("should_round_corner_in_header") val shouldRoundCornerInHeader: Boolean? = null
) : Serializable
