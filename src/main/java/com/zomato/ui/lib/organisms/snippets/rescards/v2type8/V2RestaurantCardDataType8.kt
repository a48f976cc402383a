package com.zomato.ui.lib.organisms.snippets.rescards.v2type8

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/** The restaurant card of type v2 8: its bottom-right image (a story's opener). */
class V2RestaurantCardDataType8(
    @SerializedName("bottom_right_image") val bottomRightImage: IconData,
    @SerializedName("click_action") val clickAction: ActionItemData? = null
) : Serializable
