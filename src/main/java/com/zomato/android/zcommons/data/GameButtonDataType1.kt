package com.zomato.android.zcommons.data

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/** A button of a game screen and the action it runs. */
class GameButtonDataType1(
    @SerializedName("click_action")
    val clickAction: ActionItemData? = null
) : Serializable
