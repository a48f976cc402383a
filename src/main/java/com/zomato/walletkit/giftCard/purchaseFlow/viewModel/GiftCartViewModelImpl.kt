package com.zomato.walletkit.giftCard.purchaseFlow.viewModel

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.utils.NitroOverlayHelper
import com.zomato.commons.common.SingleLiveEvent
import com.zomato.commons.network.Resource
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.data.action.DeeplinkActionData
import com.zomato.walletkit.giftCard.purchaseFlow.data.GiftCartPaymentStatusResponse
import com.zomato.walletkit.giftCard.purchaseFlow.data.GiftCartRequestData
import com.zomato.walletkit.giftCard.purchaseFlow.data.GiftPlaceOrderRequestData
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.jvm.internal.Ref
import payments.zomato.paymentkit.models.PaymentInstrument
import payments.zomato.paymentkit.paymentszomato.utils.PaymentsFunctions

/**
 * The gift card cart: loads the cart, places the order and follows its payment status; a failed
 * call shows the full-page error (GiftCartExceptionHandler) whose retry loads the cart again.
 */
class GiftCartViewModelImpl(private val repository: GiftCardRepository) : ViewModel(), GiftCartVM {

    var showSnackbar = true
    override val errorLiveData = MutableLiveData<Any?>()
    val overlayLiveData = MutableLiveData<NitroOverlayData>()
    override val cartLiveData = MutableLiveData<Any?>()
    /** The payment's outcome: success, or an error when it failed or stayed pending. */
    override val paymentLiveData = MutableLiveData<Any?>()
    /** True while an order is placed and its payment followed. */
    override val loadingLiveData = MutableLiveData<Boolean?>()
    /** The order is paid: the page closes. */
    override val finishPageLD = MutableLiveData<Unit>()
    /** A tapped row's or button's action for the page to resolve. */
    override val actionEvent = SingleLiveEvent<ActionItemData?>()
    /** An alert that an action carries, with whether the page tracks it (the action's default tracking). */
    override val showAlertLiveEvent = SingleLiveEvent<Pair<AlertData?, Boolean?>?>()
    /** A deep link that an action opens, with the request code its result comes back with (none: no result). */
    override val triggerDeeplinkLD = SingleLiveEvent<Pair<String?, Int?>?>()

    private var cartRequest: GiftCartRequestData? = null

    /** The payment method picked on the payments page (none: the order names none). */
    private var paymentInstrument: PaymentInstrument? = null

    /** The full-page error is on screen: a later failure shows its snackbar again. */
    fun onOverlayShown() {
        showSnackbar = true
    }

    override fun setCartRequest(request: GiftCartRequestData?) {
        cartRequest = request
    }

    /** Pay: the cart's order is placed with the picked payment method. */
    override fun onCheckoutClicked() {
        placeOrder(GiftPlaceOrderRequestData(cartRequest?.postbackParams, paymentInstrument?.paymentMethodType, paymentInstrument?.paymentMethodId))
    }

    /** A deep link opens, an alert shows, any other action goes to the page ([actionEvent]). */
    override fun handleAction(actionItemData: ActionItemData?, addDefaultTracking: Boolean) {
        when (val data = actionItemData?.actionData) {
            is DeeplinkActionData -> triggerDeeplinkLD.value = data.url to null
            is AlertData -> showAlertLiveEvent.value = data to addDefaultTracking
            else -> actionEvent.value = actionItemData
        }
    }

    /** The failed payment is cleared and its method dropped: the next order names the method picked next. */
    override fun onChangePaymentClicked() {
        paymentLiveData.value = null
        paymentInstrument = null
    }

    /** The payments page picked a method ([REQUEST_SELECT_PAYMENT]): the next order is paid with it. */
    override fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == REQUEST_SELECT_PAYMENT && resultCode == Activity.RESULT_OK) {
            paymentInstrument = data?.getSerializableExtra(PaymentsFunctions.EXTRA_PAYMENT_INSTRUMENT) as? PaymentInstrument
        }
    }

    override fun loadCart() {
        overlayLiveData.value = NitroOverlayHelper.getLoadingData()
        viewModelScope.launch(GiftCartExceptionHandler(this)) {
            cartLiveData.value = repository.fetchCart(cartRequest)
            overlayLiveData.value = NitroOverlayHelper.getHiddenData()
        }
    }

    fun placeOrder(request: GiftPlaceOrderRequestData?) {
        loadingLiveData.value = true
        viewModelScope.launch(GiftCartExceptionHandler(this)) {
            val payment = try {
                pollPaymentStatus(repository.placeOrder(request).orderId).first
            } finally {
                loadingLiveData.value = false
            }
            paymentLiveData.value = payment
            if (payment.status == Resource.Status.SUCCESS) finishPageLD.value = Unit
        }
    }

    private suspend fun pollPaymentStatus(orderId: String?): Pair<Resource<GiftCartPaymentStatusResponse>, Int?> =
        suspendCancellableCoroutine { continuation ->
            val retryCount = Ref.ObjectRef<Int?>()
            PaymentStatusPoller(repository, orderId, retryCount).start(viewModelScope, PaymentStatusPollCallback(continuation, retryCount))
        }

    companion object {
        const val REQUEST_SELECT_PAYMENT = 1201
    }
}
