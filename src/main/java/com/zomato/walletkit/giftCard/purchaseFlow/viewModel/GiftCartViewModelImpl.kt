package com.zomato.walletkit.giftCard.purchaseFlow.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.utils.NitroOverlayHelper
import com.zomato.commons.network.Resource
import com.zomato.walletkit.giftCard.purchaseFlow.data.GiftCartPaymentStatusResponse
import com.zomato.walletkit.giftCard.purchaseFlow.data.GiftCartRequestData
import com.zomato.walletkit.giftCard.purchaseFlow.data.GiftPlaceOrderRequestData
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.jvm.internal.Ref

/**
 * The gift card cart: loads the cart, places the order and follows its payment status; a failed
 * call shows the full-page error (GiftCartExceptionHandler) whose retry loads the cart again.
 */
class GiftCartViewModelImpl(private val repository: GiftCardRepository) : ViewModel() {

    var showSnackbar = true
    val errorLiveData = MutableLiveData<Any?>()
    val overlayLiveData = MutableLiveData<NitroOverlayData>()
    val cartLiveData = MutableLiveData<Any?>()
    /** The payment's outcome: success, or an error when it failed or stayed pending. */
    val paymentLiveData = MutableLiveData<Any?>()

    private var cartRequest: GiftCartRequestData? = null

    /** The full-page error is on screen: a later failure shows its snackbar again. */
    fun onOverlayShown() {
        showSnackbar = true
    }

    fun setCartRequest(request: GiftCartRequestData?) {
        cartRequest = request
    }

    fun loadCart() {
        overlayLiveData.value = NitroOverlayHelper.getLoadingData()
        viewModelScope.launch(GiftCartExceptionHandler(this)) {
            cartLiveData.value = repository.fetchCart(cartRequest)
            overlayLiveData.value = NitroOverlayHelper.getHiddenData()
        }
    }

    fun placeOrder(request: GiftPlaceOrderRequestData?) {
        viewModelScope.launch(GiftCartExceptionHandler(this)) {
            val order = repository.placeOrder(request)
            paymentLiveData.value = pollPaymentStatus(order.orderId).first
        }
    }

    private suspend fun pollPaymentStatus(orderId: String?): Pair<Resource<GiftCartPaymentStatusResponse>, Int?> =
        suspendCancellableCoroutine { continuation ->
            val retryCount = Ref.ObjectRef<Int?>()
            PaymentStatusPoller(repository, orderId, retryCount).start(viewModelScope, PaymentStatusPollCallback(continuation, retryCount))
        }
}
