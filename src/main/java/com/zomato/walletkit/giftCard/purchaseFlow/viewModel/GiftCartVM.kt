/*
 * Defines the gift cart screen's view model contract, with LiveData streams for loading, errors,
 * payment, cart contents, page finish, actions, alerts and deeplinks that the screen observes.
 * Commands cover checkout, loading the cart, handling actions, changing payment, activity results
 * and setting the cart request. It also takes on the payment helper listener, gift cart
 * interaction and snippet interaction roles.
 */
package com.zomato.walletkit.giftCard.purchaseFlow.viewModel

import android.content.Intent

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.zomato.commons.common.SingleLiveEvent
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.organisms.snippets.interactions.SnippetInteractionListener
import com.zomato.walletkit.giftCard.purchaseFlow.data.GiftCartRequestData

import kotlin.Pair
import kotlin.Unit

import payments.zomato.paymentkit.basePaymentHelper.PaymentHelperListener

interface GiftCartVM : PaymentHelperListener, GiftCartInteraction, SnippetInteractionListener {

    val loadingLiveData: MutableLiveData<Boolean?>
    val errorLiveData: MutableLiveData<Any?>
    val paymentLiveData: MutableLiveData<Any?>
    val cartLiveData: MutableLiveData<Any?>
    val finishPageLD: LiveData<Unit>

    val actionEvent: SingleLiveEvent<ActionItemData?>
    /**
     * Each emission pairs nullable AlertData with a nullable Boolean, and the pair itself may also
     * be null.
     */
    val showAlertLiveEvent: LiveData<Pair<AlertData?, Boolean?>?>
    val triggerDeeplinkLD: LiveData<Pair<String?, Int?>?>

    fun onCheckoutClicked()
    fun loadCart()
    fun handleAction(actionItemData: ActionItemData?, addDefaultTracking: Boolean)
    fun onChangePaymentClicked()
    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?)

    fun setCartRequest(request: GiftCartRequestData?)
}
