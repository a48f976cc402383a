/*
 * Polls the gift card order summary for one orderId through the view model's repository. Each poll
 * sends the retryCount from the previous response, held in a Ref shared with the caller. A
 * response whose status is success is published to orderSummaryLD, and shouldContinuePolling
 * returns true only while retryCount is above zero.
 */
package com.zomato.walletkit.giftCard.purchaseFlow.viewModel

import com.zomato.commons.network.Resource
import com.zomato.commons.polling.LifecycleAwarePoller
import com.zomato.walletkit.giftCard.purchaseFlow.data.GiftCardOrderSummaryApiData
import com.zomato.walletkit.giftCard.purchaseFlow.data.PollingData

import java.util.concurrent.TimeUnit

import kotlin.jvm.internal.Ref

class OrderSummaryPoller(
    private val viewModel: PurchaseGiftVMImpl,
    private val orderId: String,
    private val retryCount: Ref.ObjectRef<Int?>
) :
    LifecycleAwarePoller<GiftCardOrderSummaryApiData>() {

    override suspend fun doWork(): GiftCardOrderSummaryApiData? {
        return viewModel.repository.fetchOrderSummary(orderId, retryCount.element, viewModel.source)
    }

    /**
     * The interval is read as seconds: for example, interval 3 gives 3000 ms, and a missing
     * interval gives 0.
     */
    override fun nextIntervalDelayInMillis(data: GiftCardOrderSummaryApiData?): Long {
        return TimeUnit.SECONDS.toMillis(
            data?.pollingData?.interval?.toLong() ?: 0L
        )
    }

    override fun shouldContinuePolling(data: GiftCardOrderSummaryApiData?): Boolean {
        retryCount.element = data?.pollingData?.retryCount
        if(data?.status == "success"){
            viewModel.orderSummaryLD.value = Resource.success(data)
        }
        return (data?.pollingData?.retryCount ?: 0) > 0
    }
}
