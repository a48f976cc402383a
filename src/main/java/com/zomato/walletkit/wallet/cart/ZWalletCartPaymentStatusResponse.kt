package com.zomato.walletkit.wallet.cart

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/** The wallet cart's payment status; [successAction] is what the page does once the payment went through. */
class ZWalletCartPaymentStatusResponse(
    @SerializedName("success_action") val successAction: ActionItemData? = null,
) : Serializable
