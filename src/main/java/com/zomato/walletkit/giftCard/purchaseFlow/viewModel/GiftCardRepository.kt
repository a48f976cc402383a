/*
 * Declares the suspending calls of the gift card purchase flow: loading a cart, placing an order
 * and querying payment status, each returning its parsed response to the calling coroutine.
 */
package com.zomato.walletkit.giftCard.purchaseFlow.viewModel

import com.zomato.walletkit.giftCard.purchaseFlow.data.GiftCardCartApiData
import com.zomato.walletkit.giftCard.purchaseFlow.data.GiftCartPaymentStatus
import com.zomato.walletkit.giftCard.purchaseFlow.data.GiftCartPaymentStatusRequest
import com.zomato.walletkit.giftCard.purchaseFlow.data.GiftCartRequestData
import com.zomato.walletkit.giftCard.purchaseFlow.data.GiftPlaceOrderRequestData
import com.zomato.walletkit.giftCard.purchaseFlow.data.GiftPlaceOrderResponseData

interface GiftCardRepository {

    suspend fun fetchCart(data: GiftCartRequestData?): GiftCardCartApiData

    /**
     * The order request may be null, unlike the payment status request, which must be non-null.
     */
    suspend fun placeOrder(data: GiftPlaceOrderRequestData?): GiftPlaceOrderResponseData

    suspend fun getPaymentStatus(request: GiftCartPaymentStatusRequest) : GiftCartPaymentStatus
}
