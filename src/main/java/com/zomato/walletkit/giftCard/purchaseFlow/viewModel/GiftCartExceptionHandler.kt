/*
 * Acts as the coroutine exception handler for the gift cart view model: any uncaught
 * non-cancellation failure is logged when WalletKit.communicator is set, the snackbar flag is
 * cleared, error state is reset and a full-page error overlay is posted whose retry calls
 * loadCart.
 */
package com.zomato.walletkit.giftCard.purchaseFlow.viewModel

import com.zomato.commons.logging.CrashLogger
import com.zomato.walletkit.WalletKit
import com.zomato.walletkit.getErrorFullPageOverlay

import java.util.concurrent.CancellationException

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler

class GiftCartExceptionHandler(private val viewModel: GiftCartViewModelImpl) : CoroutineExceptionHandler,
    AbstractCoroutineContextElement(CoroutineExceptionHandler) {


    override fun handleException(context: CoroutineContext, exception: Throwable) {

        // Cancellation is skipped so that stopping a coroutine shows no error.
        if (exception !is CancellationException) {
            if (WalletKit.communicator != null) {
                CrashLogger.logException(exception)
            }

            viewModel.showSnackbar = false
            viewModel.errorLiveData.postValue(null)
            viewModel.overlayLiveData.postValue(
                getErrorFullPageOverlay { viewModel.loadCart() }
            )
        }
    }


}
