package com.zomato.restaurantkit.newRestaurant.v14respage.models

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/** A button of the restaurant page's user action bar: its [type] (one of the TYPE_ names) and its [data]. */
class UserActionButton(
    @SerializedName("type") val type: String? = null,
    @SerializedName("data") val data: UserActionButtonData? = null
) : Serializable {
    companion object {
        const val TYPE_BOOKMARK = "bookmark"
        const val TYPE_RATE = "rate"
        const val TYPE_REVIEW = "review"
        const val TYPE_CALL = "call"
        const val TYPE_MAP = "map"
        const val TYPE_SHARE = "share"
        const val TYPE_NO_ACTION = "no_action"
        const val TYPE_CUSTOM = "custom"
        const val TYPE_CLICK_ACTION = "click_action"
    }
}

/** A user action button's data: a tap runs [clickAction]; [isEnabled] 0 turns the button off. */
open class UserActionButtonData(
    @SerializedName("is_enabled") val isEnabled: Int? = null,
    @SerializedName("click_action") val clickAction: ActionItemData? = null
) : Serializable
