package com.application.zomato.red.screens.cancelmembership.data

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/** The server's answer to a membership cancellation: the action to run next. */
class CancelMembershipRespone(
    @SerializedName("action_data")
    val actionData: ActionItemData? = null,
) : Serializable
