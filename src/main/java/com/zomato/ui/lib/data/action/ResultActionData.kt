package com.zomato.ui.lib.data.action

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/** An action asking the user to allow something in the app's system settings; [positiveAction] runs once the settings open. */
class ResultActionData(
    @SerializedName("positive_action")
    val positiveAction: ActionItemData? = null
) : Serializable
