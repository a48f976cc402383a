package com.zomato.ui.lib.organisms.snippets.crystal.type2

import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import java.io.Serializable

/** The order-tracking snippet of type 2; [ratingSnippetData] is the rating it shows. */
class CrystalSnippetDataType2 : Serializable {
    var ratingSnippetData: RatingSnippetItemData? = null
        private set

    fun setRatingSnippet(rating: RatingSnippetItemData?) {
        ratingSnippetData = rating
    }
}
