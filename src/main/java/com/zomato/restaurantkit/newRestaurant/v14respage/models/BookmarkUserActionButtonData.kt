package com.zomato.restaurantkit.newRestaurant.v14respage.models

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData

/**
 * The bookmark button's data: whether the restaurant is [bookmarked], how many users bookmarked it
 * ([count], shown as [badge]) and the button's [title].
 */
class BookmarkUserActionButtonData(
    @SerializedName("bookmarked") var bookmarked: Boolean? = null,
    @SerializedName("count") val count: Int? = null,
    @SerializedName("badge") var badge: String? = null,
    @SerializedName("title") var title: TextData? = null,
    isEnabled: Int? = null,
    clickAction: ActionItemData? = null
) : UserActionButtonData(isEnabled, clickAction)
