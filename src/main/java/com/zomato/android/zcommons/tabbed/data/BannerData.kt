package com.zomato.android.zcommons.tabbed.data

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import java.io.Serializable

/** A banner of the home tabs' page: a tap runs its [clickAction]. */
class BannerData(
    @SerializedName("click_action")
    val clickAction: ActionItemData? = null,
) : BaseTrackingData(), Serializable
