package com.application.zomato.red.screens.refundMembership.model

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** The refund page's bottom: its disclaimer and its buttons (the first is shown). */
class RefundMembershipBottomContainerData(
    @SerializedName("disclaimer")
    val disclaimer: TextData? = null,
    @SerializedName("buttons")
    val buttons: List<ButtonData>? = null
) : Serializable
