package com.zomato.walletkit.giftCard.purchaseFlow.repo

import com.zomato.walletkit.giftCard.purchaseFlow.api.GiftCardApi
import com.zomato.walletkit.giftCard.purchaseFlow.data.GiftCardOrderSummaryApiData

/** The purchase page's calls: the summary of an order being made. */
class PurchaseGiftRepository(private val service: GiftCardApi) {
    suspend fun fetchOrderSummary(orderId: String, retryCount: Int?, source: String?): GiftCardOrderSummaryApiData =
        service.fetchOrderSummary(orderId, retryCount, source)
}
