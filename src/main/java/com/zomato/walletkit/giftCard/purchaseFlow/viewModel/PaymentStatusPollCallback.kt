/*
 * Resumes a suspended coroutine with the result of payment status polling, as a Pair of a Resource
 * and the shared retry count. A response succeeds when its message equals success in any letter
 * case, or when its status is exactly success and orderID is not blank. Any other response, and
 * any poll error, resumes with Resource.error.
 */
package com.zomato.walletkit.giftCard.purchaseFlow.viewModel

import com.zomato.commons.network.Resource
import com.zomato.commons.polling.LifecycleAwarePoller
import com.zomato.walletkit.giftCard.purchaseFlow.data.GiftCartPaymentStatusResponse

import kotlin.Pair
import kotlin.Result
import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CancellableContinuation

class PaymentStatusPollCallback(private val continuation: CancellableContinuation<Pair<Resource<GiftCartPaymentStatusResponse>,Int?>>, private val retryCount : Ref.ObjectRef<Int?>) : LifecycleAwarePoller.Callback<GiftCartPaymentStatusResponse> {

    override fun onSuccess(response: GiftCartPaymentStatusResponse?) {
        // Message is checked first, so message SUCCESS with status failed still resumes as
        // success.
        if(response?.message?.lowercase() == "success") {
            continuation.resumeWith(Result.success(Pair(Resource.success(response), retryCount.element)))
        }else if(response?.status == "success"){
            if(response?.orderID.isNullOrBlank().not()) {
                continuation.resumeWith(Result.success(Pair(Resource.success(response), retryCount.element)))
            }else{
                continuation.resumeWith(Result.success(Pair(Resource.error(), retryCount.element)))
            }
        }else{
            continuation.resumeWith(Result.success(Pair(Resource.error(), retryCount.element)))
        }
    }

    override fun onError(exception: Exception?) {
        continuation.resumeWith(Result.success(Pair(Resource.error(), retryCount.element)))
    }
}
