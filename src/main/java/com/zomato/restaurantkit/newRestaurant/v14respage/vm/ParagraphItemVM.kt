package com.zomato.restaurantkit.newRestaurant.v14respage.vm

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/** A paragraph row of the restaurant page: its [paragraphData]. */
class ParagraphItemVM(var paragraphData: ParagraphData? = null) {
    /** A paragraph: its text and the action a tap on it runs. */
    class ParagraphData(
        @SerializedName("text") val text: String? = null,
        @SerializedName("click_action") val clickAction: ActionItemData? = null,
    ) : Serializable
}
