package com.zomato.dining.zomatoPayV3

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.application.zomato.tabbed.fragment.ResultMapper
import com.application.zomato.zomatoPayV3.ZomatoPayV3Api
import com.application.zomato.zomatoPayV3.ZomatoPayV3CartObserver
import com.application.zomato.zomatoPayV3.data.ZomatoPayV3CartPageResponse
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.utils.NitroOverlayHelper
import com.zomato.dining.zomatoPayV3.common.ZomatoPayPaymentConfirmationResponse
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.organisms.snippets.inputtext.type4.InputTextDataType4
import com.zomato.ui.lib.snippets.GenericCartButton
import kotlinx.coroutines.launch
import okhttp3.FormBody

/**
 * The Zomato Pay cart's state: [cartRepository] holds the cart page that the cart shows, loaded
 * through [api] (cashless/restaurant) with the page's [queryParams] and again on each
 * [refreshTrigger]. A payment goes through cashless/make_payment and its transaction's status
 * message (cashless/transaction_status) lands in [transactionStatusLD]; while the page observes
 * [paymentStatusLD], its source's ZomatoPayV3CartObserver refreshes the cart, shows the message
 * and resets it. A failed cart load shows on the page's [overlayLD] (the communicator's), whose retry loads it again.
 */
class ZomatoPayV3CartViewModelImpl(
    val cartRepository: ZomatoPayV3CartRepository,
    private val api: ZomatoPayV3Api? = null,
    private val queryParams: Map<String, String> = emptyMap(),
    private val overlayLD: MutableLiveData<NitroOverlayData>? = null
) : ViewModel() {

    val refreshTrigger = MutableLiveData<Int>()
    val toastMessage = MutableLiveData<String>()
    val transactionStatusLD = MutableLiveData<String?>()
    val paymentStatusLD = MediatorLiveData<Any?>()
    val confirmationLD = MutableLiveData<ZomatoPayPaymentConfirmationResponse>()

    /** The ribbon over the cart, from the last cart page loaded. */
    val ribbonLiveData = MutableLiveData<ZomatoPayV3CartPageResponse.RibbonData?>()

    /** Whether the cart's subtotal can't be paid this way (the cart then shows its error), from the last cart page. */
    val shouldShowSubtotalIneligibleError = MutableLiveData<Boolean?>()

    /**
     * The pay button's data as the payment SDK gives it (the cart page's payment_sdk_data); [cartButtonLD] is what the page shows
     * (ResultMapper kind 1: its left part hidden as the cart page says, none without payment data).
     */
    val cartButtonDataLD = MutableLiveData<GenericCartButton.GenericCartButtonData?>()

    @Suppress("UNCHECKED_CAST")
    val cartButtonLD: LiveData<Any?> = Transformations.map(
        cartButtonDataLD as LiveData<Any?>, ResultMapper(this, 1))

    /** Whether the last payment failed (the pay button then stays hidden). */
    private var oneClickPaymentError = false

    fun isOneClickPaymentError(): Boolean = oneClickPaymentError

    private val refreshObserver = Observer<Int> { loadCart() }

    private val inputTextLD = MutableLiveData<InputTextDataType4?>()

    /** The amount field's data (an InputTextDataType4 on the cart page). */
    fun getInputTextLiveData(): LiveData<InputTextDataType4?> = inputTextLD

    /** Actions that the page runs (set by [resolveClickAction]). */
    val clickActionLD = MutableLiveData<ActionItemData>()

    /** The amount typed on the page when its last action was resolved. */
    var enteredAmount: String? = null
        private set

    /** Hands [action] to the page to run, with the typed [amount] when one is given. */
    fun resolveClickAction(action: ActionItemData?, amount: String? = null) {
        action ?: return
        amount?.let { enteredAmount = it }
        clickActionLD.value = action
    }

    /** Whether the cart's pay button stays hidden: no cart page is loaded yet. */
    fun shouldHideCartButton(): Boolean = cartRepository.getCartPageResponse() == null

    /** The cart page's ribbon, and the text its loader shows (none: no loader). */
    fun getRibbonData() = cartRepository.getCartPageResponse()?.ribbonData

    /** The header shown over the loader while the cart loads (null: none). */
    fun getHeaderData() = cartRepository.getCartPageResponse()?.headerData

    /** The cart page last loaded. */
    fun getCartResponse() = cartRepository.getCartPageResponse()

    fun getLoaderData() = cartRepository.getCartPageResponse()?.loaderData

    /** Whether the cart's ribbon stays hidden: the cart page has none to show. */
    fun shouldHideRibbon(): Boolean = cartRepository.getCartPageResponse()?.ribbonData == null

    init {
        paymentStatusLD.addSource(transactionStatusLD, ZomatoPayV3CartObserver(this, paymentStatusLD))
        refreshTrigger.observeForever(refreshObserver)
    }

    fun loadCart() {
        val service = api ?: return
        viewModelScope.launch {
            runCatching { service.getRestaurantCart(FormBody.Builder().build(), queryParams) }
                .onSuccess {
                    overlayLD?.value = NitroOverlayHelper.getHiddenData()
                    cartRepository.updateCartPageResponse(it)
                    ribbonLiveData.value = it.ribbonData
                    shouldShowSubtotalIneligibleError.value = it.showSubtotalIneligibleError
                    cartButtonDataLD.value = it.paymentSdkData?.cartButton
                }
                .onFailure {
                    if (overlayLD != null) overlayLD.value = NitroOverlayHelper.getErrorData { loadCart() }
                    else toastMessage.value = it.message
                }
        }
    }

    /** Asks for the dialog that confirms paying [amount] ([confirmationLD]). */
    fun confirmPayment(amount: String) {
        val service = api ?: return
        viewModelScope.launch {
            runCatching { service.getPaymentConfirmationDialog(FormBody.Builder().add("amount", amount).build()) }
                .onSuccess { confirmationLD.value = it }
                .onFailure { toastMessage.value = it.message }
        }
    }

    /** Pays [amount] and then asks for the transaction's status, whose message becomes the result. */
    fun makePayment(amount: String) {
        lastAmount = amount
        val service = api ?: return
        viewModelScope.launch {
            runCatching {
                val order = service.makePayment(FormBody.Builder().add("amount", amount).build())
                service.getTransactionStatus(FormBody.Builder().add("order_id", order.orderId.orEmpty()).build())
            }.onSuccess {
                oneClickPaymentError = false
                transactionStatusLD.value = it.message
            }.onFailure {
                oneClickPaymentError = true
                toastMessage.value = it.message
            }
        }
    }

    /** The amount of the last payment tried; [retryPayment] pays it again. */
    private var lastAmount: String? = null

    fun retryPayment() {
        lastAmount?.let(::makePayment)
    }

    /** The failed payment's action: the payment is tried again. */
    fun onPaymentFailureActionClicked() = retryPayment()

    override fun onCleared() {
        refreshTrigger.removeObserver(refreshObserver)
    }

    companion object {
        /**
         * One of [mediator]'s sources changed: it takes whether [viewModel]'s pay button stays
         * hidden (no cart page loaded yet, or the last payment failed).
         */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun onSourceChanged(viewModel: ZomatoPayV3CartViewModelImpl, mediator: MediatorLiveData<*>?) {
            (mediator as MediatorLiveData<Any?>?)?.value = viewModel.shouldHideCartButton() || viewModel.isOneClickPaymentError()
        }
    }
}
