/*
 * Routes uncaught cart coroutine failures. Payment interaction exceptions end silently. Any other
 * throwable is wrapped, tracked if a payments tracker exists, and then handed to the view model's
 * error handling.
 */
package com.zomato.walletkit.wallet.cart

import com.zomato.walletkit.wallet.commons.utils.ZWalletUtil
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import payments.zomato.paymentkit.common.GlobalConfig
import payments.zomato.paymentkit.tracking.TrackingDispatcher

// Tracks unexpected coroutine failures and shows the error state; payment interaction exceptions are ignored.
class ExceptionHandler(key: CoroutineExceptionHandler.Key, val impl: ZWalletBaseCartVMImpl) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        when(exception){
            is ZWalletUtil.ZWalletPaymentsInteractionException -> return
            else -> {
                // Wrapping turns any Throwable, Errors included, into an Exception for the
                // dispatcher. Nothing is tracked when no tracker is configured.
                GlobalConfig.paymentsTracker?.let { TrackingDispatcher.dispatchException(it, Exception(exception), null) }
                // Runs whether or not tracking happened.
                impl.doOnError()
            }
        }
    }

}
