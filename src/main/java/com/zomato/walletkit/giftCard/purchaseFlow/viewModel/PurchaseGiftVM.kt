/*
 * Defines the gift card purchase view model contract, joining the payment helper callbacks and
 * listener roles with one-shot action and finish events, a cart button stream, order placement,
 * gift code entry and payment instrument access.
 */
package com.zomato.walletkit.giftCard.purchaseFlow.viewModel

import androidx.lifecycle.LiveData

import com.zomato.commons.common.SingleLiveEvent
import com.zomato.library.paymentskit.PaymentsKitHelper
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.snippets.GenericCartButton
import com.zomato.walletkit.giftCard.purchaseFlow.data.GiftPlaceOrderRequestData

import kotlinx.coroutines.CoroutineScope

import payments.zomato.paymentkit.basePaymentHelper.PaymentHelperCallbacks
import payments.zomato.paymentkit.basePaymentHelper.PaymentHelperListener
import payments.zomato.paymentkit.models.PaymentInstrument

interface PurchaseGiftVM : PaymentHelperCallbacks, PaymentHelperListener {

    val actionEvent: SingleLiveEvent<ActionItemData?>
    val finishEvent: SingleLiveEvent<Void?>

    val cartButtonDataLD: LiveData<GenericCartButton.GenericCartButtonData?>

    /**
     * The scope is passed in, so work launched in it is cancelled when its owner cancels it.
     */
    fun setViewModelScope(viewModelScope: CoroutineScope)
    fun showError()
    fun placeOrder(cartRequest: GiftPlaceOrderRequestData?)
    fun setGiftCode(giftCode: String?)
    fun showPaymentOptions()

    /**
     * The getter may return null, but the setter takes only a non-null instrument, so this
     * interface cannot clear it once it is set.
     */
    fun getPaymentInstrument(): PaymentInstrument?
    fun setPaymentInstrument(paymentInstrument: PaymentInstrument)

    fun getOrderId() : String

    val paymentKit: PaymentsKitHelper?
}
