/*
 * Retrofit calls of the gift card purchase flow, each a suspend function that throws when the call
 * fails. The first three take their full endpoint url at run time and post their request object as
 * the body. The order summary instead posts form fields to a fixed relative path. Together they
 * cover the cart, placing the order and then polling its payment status.
 */
package com.zomato.walletkit.giftCard.purchaseFlow.api

import com.zomato.walletkit.giftCard.purchaseFlow.data.GiftCardCartApiData
import com.zomato.walletkit.giftCard.purchaseFlow.data.GiftCardOrderSummaryApiData
import com.zomato.walletkit.giftCard.purchaseFlow.data.GiftCartPaymentStatus
import com.zomato.walletkit.giftCard.purchaseFlow.data.GiftCartPaymentStatusRequest
import com.zomato.walletkit.giftCard.purchaseFlow.data.GiftCartRequestData
import com.zomato.walletkit.giftCard.purchaseFlow.data.GiftPlaceOrderRequestData
import com.zomato.walletkit.giftCard.purchaseFlow.data.GiftPlaceOrderResponseData
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Url

/** The gift card purchase calls: each posts its request as JSON to the full url it is given. */
interface GiftCardApi {
    @POST
    suspend fun fetchCart(@Url url: String, @Body data: GiftCartRequestData?): GiftCardCartApiData

    @POST
    suspend fun placeOrder(@Url url: String, @Body data: GiftPlaceOrderRequestData?): GiftPlaceOrderResponseData

    /**
     * Asked again with the retry count from the previous answer's polling data while the server
     * asks to keep polling.
     */
    @POST
    suspend fun getPaymentStatus(@Url url: String, @Body request: GiftCartPaymentStatusRequest): GiftCartPaymentStatus

    /**
     * Retrofit leaves a null retry count or source out of the form, so only order_id is certain to
     * be sent.
     */
    @FormUrlEncoded
    @POST("fetchOrderSummary")
    suspend fun fetchOrderSummary(
        @Field("order_id") orderId: String,
        @Field("retry_count") retryCount: Int?,
        @Field("source") source: String?
    ): GiftCardOrderSummaryApiData
}
