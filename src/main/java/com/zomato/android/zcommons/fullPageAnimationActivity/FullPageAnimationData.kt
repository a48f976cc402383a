package com.zomato.android.zcommons.fullPageAnimationActivity

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/** A full-page animation: the actions run once it is dismissed. */
class FullPageAnimationData(
    @SerializedName("dismiss_actions")
    val dismissActionList: List<ActionItemData>? = null
) : Serializable
