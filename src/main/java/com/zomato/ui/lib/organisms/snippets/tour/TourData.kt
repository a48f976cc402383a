package com.zomato.ui.lib.organisms.snippets.tour

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A guided tour of the cart: which one ([id]) and the [title] it shows by the row it points at. */
class TourData(
    @SerializedName("id")
    val id: TourType? = null,
    @SerializedName("title")
    val title: String? = null
) : Serializable
