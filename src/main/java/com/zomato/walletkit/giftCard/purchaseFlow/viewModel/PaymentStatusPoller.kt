/*
 * Polls an order's payment status. Each doWork sends the retries known so far, stores the server's
 * new retry count and interval, and returns the response. The retry count sits in a Ref shared
 * with the caller, which can read it once polling stops.
 */
package com.zomato.walletkit.giftCard.purchaseFlow.viewModel

import com.zomato.commons.polling.LifecycleAwarePoller
import com.zomato.walletkit.giftCard.purchaseFlow.data.GiftCartPaymentStatusRequest
import com.zomato.walletkit.giftCard.purchaseFlow.data.GiftCartPaymentStatusResponse
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref

/**
 * Asks for an order's payment status while it is pending and the server leaves retries, sending
 * back the retries that it said remain.
 */
class PaymentStatusPoller(
    private val repository: GiftCardRepository,
    private val orderId: String?,
    private val retryCount: Ref.ObjectRef<Int?>
) : LifecycleAwarePoller<GiftCartPaymentStatusResponse>() {

    private var intervalSeconds: Int? = null

    override suspend fun doWork(): GiftCartPaymentStatusResponse? {
        val status = repository.getPaymentStatus(GiftCartPaymentStatusRequest(orderId, retryCount.element))
        retryCount.element = status.pollingData?.retryCount
        intervalSeconds = status.pollingData?.interval
        return status.response
    }

    override fun nextIntervalDelayInMillis(data: GiftCartPaymentStatusResponse?): Long =
        TimeUnit.SECONDS.toMillis(intervalSeconds?.toLong() ?: 0L)

    /**
     * A null retry count counts as zero, so a pending reply without polling data ends the loop. A
     * missing interval means no wait (0 ms).
     */
    override fun shouldContinuePolling(data: GiftCartPaymentStatusResponse?): Boolean =
        data?.status == "pending" && (retryCount.element ?: 0) > 0
}
