package com.zomato.dining.resPageV2

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import java.io.Serializable

/** A tag of the restaurant page: a tap runs its [clickAction]. */
class CustomTagData(
    @SerializedName("click_action")
    val clickAction: ActionItemData? = null,
) : BaseTrackingData(), Serializable
