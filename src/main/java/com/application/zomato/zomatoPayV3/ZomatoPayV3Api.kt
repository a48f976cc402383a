/*
 * Declares the network calls for a cashless payment flow as a Retrofit interface: loading a
 * restaurant cart, making a payment, fetching a confirmation dialog and reading a transaction
 * status. Every call is a suspend POST whose body the caller passes in as an already-built
 * RequestBody, so the caller does any encoding.
 */
package com.application.zomato.zomatoPayV3

import com.application.zomato.zomatoPayV3.data.ZomatoPayV3CartPageResponse
import com.zomato.dining.zomatoPayV3.common.ZomatoPayPaymentConfirmationResponse
import com.zomato.dining.zomatoPayV3.data.ZomatoPayPlaceOrderResponse
import com.zomato.dining.zomatoPayV3.data.ZomatoPayV3PaymentStatusResponseWrapper
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.QueryMap

interface ZomatoPayV3Api {
    /**
     * Only this call also takes a query map, and each entry is sent as one query parameter.
     */
    @POST("cashless/restaurant")
    suspend fun getRestaurantCart(
        @Body requestBody: RequestBody,
        @QueryMap queryParams: Map<String, String>
    ): ZomatoPayV3CartPageResponse

    @POST("cashless/make_payment")
    suspend fun makePayment(
        @Body requestBody: RequestBody
    ): ZomatoPayPlaceOrderResponse

    @POST("cashless/payment_confirmation_dialog")
    suspend fun getPaymentConfirmationDialog(
        @Body requestBody: RequestBody
    ): ZomatoPayPaymentConfirmationResponse

    @POST("cashless/transaction_status")
    suspend fun getTransactionStatus(
        @Body requestBody: RequestBody
    ): ZomatoPayV3PaymentStatusResponseWrapper
}
