package com.application.zomato.feedingindia.cartPage.domain.payment

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import payments.zomato.paymentkit.basePaymentHelper.PaymentStatusResult

/** The server's answer to a Feeding India donation's payment check: what to do once it succeeded. */
class FeedingIndiaCartPaymentStatusResponse(
    @SerializedName("success_action")
    val successAction: ActionItemData? = null,
) : PaymentStatusResult
