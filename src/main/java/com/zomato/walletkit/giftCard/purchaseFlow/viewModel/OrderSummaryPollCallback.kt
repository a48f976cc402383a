/*
 * Receives order summary polling results and discards them, because both onSuccess and onError
 * have empty bodies and report nothing.
 */
package com.zomato.walletkit.giftCard.purchaseFlow.viewModel

import com.zomato.commons.polling.LifecycleAwarePoller
import com.zomato.walletkit.giftCard.purchaseFlow.data.GiftCardOrderSummaryApiData

class OrderSummaryPollCallback : LifecycleAwarePoller.Callback<GiftCardOrderSummaryApiData> {

    override fun onSuccess(data: GiftCardOrderSummaryApiData?) {}

    override fun onError(exception: Exception?) {}
}
