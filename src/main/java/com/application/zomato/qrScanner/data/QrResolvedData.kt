package com.application.zomato.qrScanner.data

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.uitracking.TrackingData
import com.zomato.ui.lib.data.action.BlockerData

/** The server's answer to a QR code: "success" with the [actionData] to run, or a failure [message], whose [blockerData] may carry a sheet to show; its own tracking row is tracked when the code is validated. */
class QrResolvedData(
    @SerializedName("status")
    val status: String? = null,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("action")
    val actionData: ActionItemData? = null,
    @SerializedName("blocker_data")
    val blockerData: BlockerData? = null
) : TrackingData()
