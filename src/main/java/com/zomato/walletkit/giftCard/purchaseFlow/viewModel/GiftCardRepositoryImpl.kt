/*
 * Implements the gift card repository by handing each request to GiftCardApi along with a fixed
 * endpoint URL. The three URLs are computed once, when the companion object first initializes,
 * from the base URL that NetworkConfigHolder gives for the walletkit key, so a later change to
 * that base URL is not seen. Each method returns exactly what the service returns, and any
 * exception from the service reaches the caller.
 */
package com.zomato.walletkit.giftCard.purchaseFlow.viewModel

import com.zomato.commons.network.NetworkConfigHolder
import com.zomato.walletkit.giftCard.purchaseFlow.api.GiftCardApi
import com.zomato.walletkit.giftCard.purchaseFlow.data.GiftCardCartApiData
import com.zomato.walletkit.giftCard.purchaseFlow.data.GiftCartPaymentStatus
import com.zomato.walletkit.giftCard.purchaseFlow.data.GiftCartPaymentStatusRequest
import com.zomato.walletkit.giftCard.purchaseFlow.data.GiftCartRequestData
import com.zomato.walletkit.giftCard.purchaseFlow.data.GiftPlaceOrderRequestData
import com.zomato.walletkit.giftCard.purchaseFlow.data.GiftPlaceOrderResponseData

class GiftCardRepositoryImpl(val service: GiftCardApi) : GiftCardRepository {

    companion object {
        private val cartUrl: String
        private val placeOrderUrl: String
        private val paymentStatusUrl: String

        /**
         * Each path is appended to baseUrl with no separator, so baseUrl must end with a slash for
         * the URLs to be well formed.
         */
        init {
            val baseUrl = NetworkConfigHolder.getBaseUrl("walletkit")
            cartUrl = baseUrl + "gw/gift-cards/order/cart"
            placeOrderUrl = baseUrl + "gw/gift-cards/order/place"
            paymentStatusUrl = baseUrl + "gw/gift-cards/order/payment-status"
        }
    }

    override suspend fun fetchCart(data: GiftCartRequestData?): GiftCardCartApiData {
        return service.fetchCart(cartUrl, data)
    }

    override suspend fun placeOrder(data: GiftPlaceOrderRequestData?): GiftPlaceOrderResponseData {
        return service.placeOrder(placeOrderUrl, data)
    }

    override suspend fun getPaymentStatus(request: GiftCartPaymentStatusRequest): GiftCartPaymentStatus {
        return service.getPaymentStatus(paymentStatusUrl ,request)
    }

}
