package com.library.zomato.ordering.crystal.network.data

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/** The server's answer on a tip's payment: its [status] and the action to run once it is paid. */
class TipsPaymentStatusResponse(
    @SerializedName("status")
    val status: String? = null,
    @SerializedName("success_action")
    val successAction: ActionItemData? = null
) : Serializable
