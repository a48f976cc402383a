package com.zomato.ui.lib.organisms.snippets.addRatingSnippets.addRatingSnippetType1

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.addRatingSnippets.StarRatingData
import java.io.Serializable

/** The add-rating snippet of type 1: a title over a row of stars; [isRatingChanged] once the user picked a rating. */
class AddRatingSnippetType1Data(
    @SerializedName("title") val title: TextData? = null,
    @SerializedName("star_rating") val starRating: StarRatingData? = null
) : UniversalRvData, Serializable {
    var isRatingChanged: Boolean? = null
}
