package com.zomato.ui.lib.organisms.snippets.addRatingSnippets.addRatingSnippetType3

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.addRatingSnippets.StarRatingData
import java.io.Serializable

/** The dish-rating snippet (add-rating type 3): one row of stars per dish ([items], keyed by the dish's [Item.id]). */
class AddRatingSnippetType3Data(
    @SerializedName("items") val items: List<Item>? = null
) : UniversalRvData, Serializable {
    class Item(
        @SerializedName("id") val id: String? = null,
        @SerializedName("title") val title: TextData? = null,
        @SerializedName("star_rating") val starRating: StarRatingData? = null
    ) : Serializable
}
