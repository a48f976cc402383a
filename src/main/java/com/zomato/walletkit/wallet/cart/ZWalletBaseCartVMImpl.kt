/*
 * Turns each wallet cart answer into the page's LiveData and handles the page's taps and results.
 * loadPage and refreshCart launch in this model's own coroutineContext, and handleResult fans an
 * answer out to rows, header, buttons, snackbar and colours. Every tap, alert button, dropdown and
 * successful action call ends in handleClickActions, which hands the action to the page through
 * resolveActionItemData. Checkout is guarded by isPlaceOrderActionRequestOngoing; the payment
 * helper reads trackId and reports back through handlePaymentSuccess or handlePaymentFailure, and
 * the failure data stays posted until Retry, Change or a back press clears it.
 */
package com.zomato.walletkit.wallet.cart

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.camera.view.ListenerDispatcher
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.application.zomato.R
import com.library.zomato.ordering.searchv14.source.curators.SnippetCurator
import com.zomato.android.zcommons.anim.DineActionProgressData
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.utils.NitroOverlayHelper
import com.zomato.commons.common.SingleLiveEvent
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionResponse
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.data.tooltip.TooltipActionData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.CartButtonNetworkData
import com.zomato.ui.lib.data.action.HeaderData
import com.zomato.ui.lib.data.textfield.FormFieldData
import com.zomato.ui.lib.organisms.snippets.snackbar.type3.SnackbarSnippetDataType3
import com.zomato.ui.lib.snippets.GenericCartButton
import com.zomato.walletkit.wallet.ZWalletActivity
import com.zomato.walletkit.wallet.commons.utils.ZWalletUtil
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.Request
import payments.zomato.paymentkit.basePaymentHelper.PaymentFailureData
import payments.zomato.paymentkit.models.NoCvvDetailsData
import payments.zomato.paymentkit.paymentmethodsv2.PaymentOptionsActivity

/**
 * The wallet cart's view model: loads the cart (wallet/cart) with the deep link's params
 * ([initModel]), refreshes it with the fields and postback params changed since ([changeMap]),
 * shows the error overlay on a null answer, and pays through [paymentHelper].
 */
class ZWalletBaseCartVMImpl(
    val initModel: ZWalletActivity.InitModel?,
    private val api: ZWalletCartApi,
) : ViewModel(), ZWalletBaseCartVM {

    override val rvItemsLD = MutableLiveData<List<UniversalRvData>>()
    override val bottomButtonLD = MutableLiveData<ButtonData>()
    override val startActivityForResult = SingleLiveEvent<Pair<Intent, Int>>()
    override val startPlaceOrderProgress = SingleLiveEvent<DineActionProgressData>()
    override val pageBgColorLD = MutableLiveData<ColorData>()
    override val headerDataLD = MutableLiveData<HeaderData>()
    override val resolveActionItemData = SingleLiveEvent<ActionItemData>()
    override val showCartPaymentTooltip = SingleLiveEvent<TooltipActionData>()
    /**
     * True when the answer carries either kind of cart button, false when it carries neither.
     */
    override val toggleCartButtonContainer = MutableLiveData<Boolean>()
    override val cartButtonDataLD = MutableLiveData<GenericCartButton.GenericCartButtonData>()
    /**
     * Replaced by every answer, so an answer without a cart button leaves it null.
     */
    override var cartButtonData: CartButtonNetworkData? = null
        private set
    /**
     * True when a refresh starts; handleResult and doOnError set it back to false.
     */
    override val showRefreshProgressContainerLD = SingleLiveEvent<Boolean>()
    /**
     * Loading from loadPage, hidden from handleResult, the error state from doOnError; a refresh
     * leaves it as it is.
     */
    override val nitroOverlayLD = MutableLiveData<NitroOverlayData>()
    override val showToastLD = SingleLiveEvent<String>()
    override val disableBottomButtonLD = MutableLiveData<Boolean>()
    /**
     * True once an action's call starts, false when it succeeds or fails.
     */
    override val showButtonLoaderLD = SingleLiveEvent<Boolean>()
    override val paymentInProgressLD = MediatorLiveData<ZTextData>()
    override val checkoutButtonDisabledStateLd = MutableLiveData<Boolean>()
    override val showAlert = SingleLiveEvent<AlertData>()
    /**
     * Holds the request code and extras that openSelectPayments reads back as its current value.
     */
    override val openSelectPaymentsPage = SingleLiveEvent<Pair<Int, Bundle?>>()
    override val updateCenterTextFieldLD = MutableLiveData<String?>()
    /**
     * Set on every answer, so an answer without a page container clears the centre of the page.
     */
    override val centerViewDataLD = MutableLiveData<ZWalletCartPageContainerData.CartCenterContainerData?>()
    override val triggerDeeplinkLD = SingleLiveEvent<Pair<String, Int>>()
    override val hideKeyboard = SingleLiveEvent<Unit?>()
    override val finishPageLD = SingleLiveEvent<Boolean>()
    override val snackbarDataLD = MutableLiveData<SnackbarSnippetDataType3>()

    override val openCardNoCvvFlow = SingleLiveEvent<NoCvvDetailsData>()
    override val closeCardNoCvvFlow = SingleLiveEvent<Unit>()
    override val paymentSuccessfulLD = SingleLiveEvent<String?>()
    override val paymentSdkIntentLD = SingleLiveEvent<Intent>()
    override val pollingFinishedLD = SingleLiveEvent<Boolean>()
    override val paymentSdkErrorLD = SingleLiveEvent<String?>()
    override val paymentCancelledLD = SingleLiveEvent<Unit>()
    /**
     * Non-null while the failure screen shows; Retry, Change and a back press set it to null.
     */
    override val paymentFailureLD = SingleLiveEvent<PaymentFailureData?>()
    override val paymentMethodChangeLD = SingleLiveEvent<Bundle?>()

    /** Failures of the cart's coroutines show the error overlay (see [ExceptionHandler]). */
    override val coroutineContext: CoroutineContext =
        viewModelScope.coroutineContext + ExceptionHandler(CoroutineExceptionHandler, this)

    /** The form fields and postback params that the next refresh sends. */
    val changeMap = HashMap<String, Any>()

    /** The track id of the payment that the last cart answer set up. */
    var trackId: String? = null
        private set

    /** True from checkout until the payment ends, so one tap places one order. */
    var isPlaceOrderActionRequestOngoing = false

    /** Whether the next cart answer's action runs: on the first load, and on a refresh that asked for it. */
    private var runPageAction = false

    /**
     * Reads trackId and calls handlePaymentSuccess or handlePaymentFailure back on this model.
     */
    val paymentHelper = WalletCartPaymentHelper(this)

    /**
     * A first load: the overlay covers the page and the answer's own action runs once.
     */
    override fun loadPage() {
        runPageAction = true
        nitroOverlayLD.value = NitroOverlayHelper.getLoadingData()
        launch { loadPageCart() }
    }

    /**
     * Only the refresh progress shows, not the overlay; the answer's action runs only when the
     * flag asks for it.
     */
    override fun refreshCart(showNoteAfterPaymentBottomSheet: Boolean) {
        runPageAction = showNoteAfterPaymentBottomSheet
        showRefreshProgressContainerLD.value = true
        launch { refreshCartCall() }
    }

    /**
     * Stored for the next refresh; an answer with postback params overwrites it in handleResult.
     */
    override fun setPostbackParams(otpToken: String) {
        changeMap["postback_params"] = otpToken
    }

    /**
     * Runs on IO and sends a copy of the map, so later edits to it don't change this request.
     */
    override suspend fun fetchCart(changeMap: HashMap<String, Any>): ZWalletCartApiData? = withContext(Dispatchers.IO) {
        val response = runCatching { api.fetchCart(HashMap(changeMap)).execute() }.getOrNull()
        // Only a successful response's body is parsed; a thrown call, an error status, an empty
        // body or JSON that doesn't parse all give null.
        response?.body()?.string()?.takeIf { response.isSuccessful }?.let {
            runCatching { ZWalletUtil.gson.fromJson(it, ZWalletCartApiData::class.java) }.getOrNull()
        }
    }

    /** Shows the cart [data]: rows, header, buttons, snackbar, colours and the centre of the page. */
    fun handleResult(data: ZWalletCartApiData) {
        showRefreshProgressContainerLD.value = false
        nitroOverlayLD.value = NitroOverlayHelper.getHiddenData()
        // Replaced on each answer; when an answer has none it becomes null, and
        // WalletCartPaymentHelper then reports a failure at once.
        trackId = data.trackId
        // Kept for the next refresh; an answer without them leaves the old value in place.
        data.postbackParams?.let { changeMap["postback_params"] = it }
        rvItemsLD.value = SnippetCurator.curateSnippets(data.results)
        data.header?.let { headerDataLD.value = it }
        data.bottomButton?.let { bottomButtonLD.value = it }
        cartButtonData = data.cartButton
        toggleCartButtonContainer.value = data.cartButton != null || data.genericCartButton != null
        data.genericCartButton?.let { cartButtonDataLD.value = it }
        data.snackbar?.let { snackbarDataLD.value = it }
        data.bgColor?.let { pageBgColorLD.value = it }
        centerViewDataLD.value = data.pageContainer?.centerContainer
        data.alert?.let { showAlert.value = it }
        // The action runs once and the flag drops, so a later refresh repeats it only when asked,
        // as with refreshCart(true).
        if (runPageAction) handleClickActions(data.action)
        runPageAction = false
    }

    /** The cart could not be loaded: the error overlay, whose retry loads the page again. */
    fun doOnError() {
        // The refresh progress hides whether the first load or a refresh failed.
        showRefreshProgressContainerLD.value = false
        nitroOverlayLD.value = NitroOverlayHelper.getErrorData(ListenerDispatcher(this, 3))
    }

    fun showPlaceOrderProgress() {
        startPlaceOrderProgress.value = DineActionProgressData()
    }

    /**
     * A null action is dropped; the other click handlers, action results and successful payments
     * all end here.
     */
    override fun handleClickActions(actionItem: ActionItemData?) {
        actionItem?.let { resolveActionItemData.value = it }
    }

    override fun handleClickAction(actionItem: ActionItemData) = handleClickActions(actionItem)

    override fun handleDropdownClick(actionItem: ActionItemData?) = handleClickActions(actionItem)

    override fun handleBottomBottom(actionItem: ActionItemData?) = handleClickActions(actionItem)

    override fun handleAlertButtonClick(button: ButtonData?) = handleClickActions(button?.clickAction)

    override fun onCheckoutClicked(isCVVFlow: Boolean) {
        // The flag is set before the progress step runs, so a tap that lands while it is set does
        // nothing.
        if (isPlaceOrderActionRequestOngoing) return
        isPlaceOrderActionRequestOngoing = true
        hideKeyboard.value = Unit
        PlaceOrderProgressStart(this).invoke()
    }

    /**
     * The failure screen closes before checkout runs again through the same guard.
     */
    override fun retryPayment() {
        paymentFailureLD.value = null
        onCheckoutClicked(false)
    }

    /**
     * Clears the failure screen and posts the payments page's request code with no extras.
     */
    override fun onChangePaymentClicked() {
        paymentFailureLD.value = null
        openSelectPaymentsPage.value = REQUEST_SELECT_PAYMENT to null
    }

    override fun openSelectPayments(activity: Activity) {
        // Nothing opens unless a request was posted to openSelectPaymentsPage.
        val (requestCode, extras) = openSelectPaymentsPage.value ?: return
        val intent = Intent(activity, PaymentOptionsActivity::class.java)
        extras?.let { intent.putExtras(it) }
        startActivityForResult.value = intent to requestCode
    }

    override fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only an OK result for this request code counts: the picked method's extras are posted
        // and the cart refreshes without running its action.
        if (requestCode == REQUEST_SELECT_PAYMENT && resultCode == Activity.RESULT_OK) {
            paymentMethodChangeLD.value = data?.extras
            refreshCart(false)
        }
    }

    /** The payment went through ([actionItem]: what the page runs next). */
    override fun handlePaymentSuccess(actionItem: ActionItemData?) {
        // With WalletCartPaymentHelper's null action, only the track id is posted.
        PlaceOrderProgressReset(this).invoke()
        paymentSuccessfulLD.value = trackId
        handleClickActions(actionItem)
    }

    /** The payment failed with [message]: the failure screen with Retry and Change. */
    fun handlePaymentFailure(message: String?) {
        // The strings come from resources; message may be null, as when there is no payments API
        // or no track id.
        PlaceOrderProgressReset(this).invoke()
        paymentFailureLD.value = PaymentFailureData(
            title = ResourceUtils.getString(R.string.wallet_cart_payment_failed),
            message = message,
            buttonText = ResourceUtils.getString(R.string.wallet_cart_retry),
            tryAgainText = ResourceUtils.getString(R.string.wallet_cart_change_payment),
        )
    }

    override fun handleOnTextChanged(text: String?) {
        updateCenterTextFieldLD.value = text
    }

    override fun handleFormField(formField: FormFieldData) {
        // Keyed by the field's id, with null text sent as an empty string; a field without an id
        // is not sent.
        formField.id?.let { changeMap[it] = formField.text.orEmpty() }
    }

    override fun onFocusChange(hasFocus: Boolean) {
        if (!hasFocus) hideKeyboard.value = Unit
    }

    override fun updateButtonState(enable: Boolean) {
        // Both the bottom button and the checkout button take the opposite of enable.
        disableBottomButtonLD.value = !enable
        checkoutButtonDisabledStateLd.value = !enable
    }

    override fun onStarted() {
        showButtonLoaderLD.value = true
    }

    override fun onSuccess(response: ApiCallActionResponse?) {
        showButtonLoaderLD.value = false
        handleClickActions(response?.actionItemData)
    }

    override fun onFailure(response: ApiCallActionResponse?, request: Request?) {
        showButtonLoaderLD.value = false
        response?.message?.let { showToastLD.value = it }
    }

    /** An action's call went through: the cart shows what it changed. */
    override fun onSuccess(actionItemData: ActionItemData?) = refreshCart(false)

    override fun onFailure(actionItemData: ActionItemData?) {
        showButtonLoaderLD.value = false
    }

    /** A back press closes the payment failure screen first. */
    override fun onBackPressed(): Boolean {
        // Returns false when no failure shows, so the page handles the back press itself.
        if (paymentFailureLD.value == null) return false
        paymentFailureLD.value = null
        return true
    }

    companion object {
        /** The request code of the payment method page. */
        const val REQUEST_SELECT_PAYMENT = 1101
    }
}
