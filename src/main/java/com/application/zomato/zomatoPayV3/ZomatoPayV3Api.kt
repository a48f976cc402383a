package com.application.zomato.zomatoPayV3

import com.application.zomato.zomatoPayV3.data.ZomatoPayV3CartPageResponse
import com.zomato.dining.zomatoPayV3.common.ZomatoPayPaymentConfirmationResponse
import com.zomato.dining.zomatoPayV3.data.ZomatoPayPlaceOrderResponse
import com.zomato.dining.zomatoPayV3.data.ZomatoPayV3PaymentStatusResponseWrapper
import okhttp3.RequestBody
import retrofit2.http.a_2
import retrofit2.http.o
import retrofit2.http.u

/**
 * Every endpoint is a suspend call and must be invoked from a coroutine.
 */
interface ZomatoPayV3Api {
    /**
     * Paths are relative and resolve against the base URL of the client that builds this
     * interface.
     */
    @o("cashless/restaurant")
    suspend fun getRestaurantCart(
        @a_2 requestBody: RequestBody,
        @u queryParams: Map<String, String>
    ): ZomatoPayV3CartPageResponse

    @o("cashless/make_payment")
    suspend fun makePayment(
        @a_2 requestBody: RequestBody
    ): ZomatoPayPlaceOrderResponse

    @o("cashless/payment_confirmation_dialog")
    suspend fun getPaymentConfirmationDialog(
        @a_2 requestBody: RequestBody
    ): ZomatoPayPaymentConfirmationResponse

    @o("cashless/transaction_status")
    suspend fun getTransactionStatus(
        @a_2 requestBody: RequestBody
    ): ZomatoPayV3PaymentStatusResponseWrapper
}
