package com.application.zomato.qrScanner.data

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** The server's answer to a QR code: "success" with the [actionData] to run, or a failure [message]. */
class QrResolvedData(
    @SerializedName("status")
    val status: String? = null,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("action")
    val actionData: ActionItemData? = null
)
