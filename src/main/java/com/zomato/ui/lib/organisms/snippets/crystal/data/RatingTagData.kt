package com.zomato.ui.lib.organisms.snippets.crystal.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A tag under a rating; a tap flips [isSelected]. [rating] is the rating the tag belongs to. */
class RatingTagData(
    @SerializedName("is_selected")
    var isSelected: Boolean? = null,
    @SerializedName("rating")
    val rating: Int? = null
) : Serializable
