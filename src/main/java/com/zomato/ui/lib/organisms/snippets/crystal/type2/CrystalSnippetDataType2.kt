package com.zomato.ui.lib.organisms.snippets.crystal.type2

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** The order-tracking snippet of type 2; [ratingSnippetData] is the rating it shows. */
class CrystalSnippetDataType2 : UniversalRvData, Serializable {
    /** The id of the button the user picked of the snippet's choices; null while none is. */
    @SerializedName("selected_button_id")
    var selectedButtonId: String? = null

    var ratingSnippetData: RatingSnippetItemData? = null
        private set

    /** The snippet's second (right) button, tracked when tapped. */
    var rightButton: RightButton? = null

    /** The snippet's first (left) button, of the same form as the right one. */
    var leftButton: RightButton? = null

    /** The right button's own action (with its tracking). */
    class RightButton(
        @SerializedName("click_action")
        val clickAction: ActionItemData? = null
    ) : BaseTrackingData()

    /** The action a tap on the snippet runs. */
    var clickAction: ActionItemData? = null

    fun setRatingSnippet(rating: RatingSnippetItemData?) {
        ratingSnippetData = rating
    }
}
