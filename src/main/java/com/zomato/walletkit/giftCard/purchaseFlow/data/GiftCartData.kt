package com.zomato.walletkit.giftCard.purchaseFlow.data

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/** What the cart is asked for: the postback params of the purchase page (the card picked, its amount …). */
data class GiftCartRequestData(
    @SerializedName("postback_params") val postbackParams: String? = null,
    @SerializedName("card_id") val cardId: String? = null,
    @SerializedName("amount") val amount: Double? = null,
    @SerializedName("message") val message: String? = null
) : Serializable

/** The gift card cart: its status and message. */
data class GiftCardCartApiData(
    @SerializedName("status") val status: String? = null,
    @SerializedName("message") val message: String? = null
) : Serializable

/** An order placed for the cart, paid with the payment method's track id. */
data class GiftPlaceOrderRequestData(
    @SerializedName("postback_params") val postbackParams: String? = null,
    @SerializedName("payment_method_type") val paymentMethodType: String? = null,
    @SerializedName("payment_method_id") val paymentMethodId: String? = null
) : Serializable

/** The placed order: its id, whose payment status is then asked for. */
data class GiftPlaceOrderResponseData(
    @SerializedName("status") val status: String? = null,
    @SerializedName("message") val message: String? = null,
    @SerializedName("order_id") val orderId: String? = null
) : Serializable

/** The payment status of an order; [retryCount] is what the server said remains of the polling. */
data class GiftCartPaymentStatusRequest(
    @SerializedName("order_id") val orderId: String?,
    @SerializedName("retry_count") val retryCount: Int? = null
) : Serializable

/** The payment status answer. */
data class GiftCartPaymentStatus(
    @SerializedName("response") val response: GiftCartPaymentStatusResponse? = null,
    @SerializedName("polling_data") val pollingData: PollingData? = null
) : Serializable

/** An order's payment: its status and message ("success" when paid), the order id and what to do once paid. */
data class GiftCartPaymentStatusResponse(
    @SerializedName("status") val status: String? = null,
    @SerializedName("message") val message: String? = null,
    @SerializedName("order_id") val orderID: String? = null,
    @SerializedName("success_action") val successAction: ActionItemData? = null
) : Serializable

/** How the server wants polling to go on: seconds to the next ask and the asks that remain. */
data class PollingData(
    @SerializedName("interval") val interval: Int? = null,
    @SerializedName("retry_count") val retryCount: Int? = null
) : Serializable

/** An order's summary while it is being made ("success" once done). */
data class GiftCardOrderSummaryApiData(
    @SerializedName("status") val status: String? = null,
    @SerializedName("polling_data") val pollingData: PollingData? = null
) : Serializable
