/*
 * Contract for the wallet cart view model. It exposes LiveData streams that the screen observes
 * for list items, buttons, overlays, alerts, navigation and payment events. It also has methods
 * the screen calls for clicks, text input, activity results and back presses. It is also a
 * coroutine scope, a form-field interaction handler, a payment helper callback and an action
 * callback, so one implementation receives all of those events.
 */
package com.zomato.walletkit.wallet.cart

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.zomato.android.zcommons.anim.DineActionProgressData
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.common.SingleLiveEvent
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionCallback
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionResponse
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.data.tooltip.TooltipActionData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.CartButtonNetworkData
import com.zomato.ui.lib.data.action.HeaderData
import com.zomato.ui.lib.data.textfield.FormFieldData
import com.zomato.ui.lib.data.textfield.FormFieldInteraction
import com.zomato.ui.lib.organisms.snippets.snackbar.type3.SnackbarSnippetDataType3
import com.zomato.ui.lib.snippets.GenericCartButton
import kotlinx.coroutines.CoroutineScope
import okhttp3.Request
import payments.zomato.paymentkit.basePaymentHelper.PaymentHelperCallback
import kotlin.coroutines.CoroutineContext

interface ZWalletBaseCartVM : FormFieldInteraction, PaymentHelperCallback, CoroutineScope, ActionCallback{
    /**
     * Mutable, so the list items can be replaced from outside the implementation.
     */
    val rvItemsLD: MutableLiveData<List<UniversalRvData>>
    val bottomButtonLD: LiveData<ButtonData>
    /**
     * One-shot request to launch an intent with an Int code. Its results come back through
     * handleActivityResult.
     */
    val startActivityForResult: SingleLiveEvent<Pair<Intent, Int>>
    val startPlaceOrderProgress: SingleLiveEvent<DineActionProgressData>
    val pageBgColorLD: LiveData<ColorData>
    val headerDataLD: MutableLiveData<HeaderData>
    val resolveActionItemData: LiveData<ActionItemData>
    val showCartPaymentTooltip: LiveData<TooltipActionData>
    val toggleCartButtonContainer: MutableLiveData<Boolean>
    val cartButtonDataLD: LiveData<GenericCartButton.GenericCartButtonData>
    /**
     * A plain nullable value, not LiveData, so readers get the current data without observing.
     */
    val cartButtonData: CartButtonNetworkData?
    val showRefreshProgressContainerLD: SingleLiveEvent<Boolean>
    val nitroOverlayLD: MutableLiveData<NitroOverlayData>
    val showToastLD: SingleLiveEvent<String>
    val disableBottomButtonLD: LiveData<Boolean>
    val showButtonLoaderLD: SingleLiveEvent<Boolean>
    /**
     * Mediator, so the progress text can follow other LiveData sources added by the
     * implementation.
     */
    val paymentInProgressLD: MediatorLiveData<ZTextData>
    val checkoutButtonDisabledStateLd: LiveData<Boolean>
    val showAlert: LiveData<AlertData>
    /**
     * An Int paired with optional extras for opening the payment selection page.
     */
    val openSelectPaymentsPage: LiveData<Pair<Int, Bundle?>>
    val updateCenterTextFieldLD: LiveData<String?>
    val centerViewDataLD: LiveData<ZWalletCartPageContainerData.CartCenterContainerData?>
    val triggerDeeplinkLD: LiveData<Pair<String, Int>>
    val hideKeyboard : LiveData<Unit?>
    val finishPageLD : LiveData<Boolean>
    val snackbarDataLD : LiveData<SnackbarSnippetDataType3>

    /**
     * Overrides of the payment helper callback streams. Star projections leave each payload type
     * to the implementation.
     */
    override val openCardNoCvvFlow:LiveData<*>
    override val closeCardNoCvvFlow:SingleLiveEvent<*>
    override val paymentSuccessfulLD:SingleLiveEvent<*>
    override val paymentSdkIntentLD:SingleLiveEvent<*>
    override val pollingFinishedLD:SingleLiveEvent<*>
    override val paymentSdkErrorLD:SingleLiveEvent<*>
    override val paymentCancelledLD:SingleLiveEvent<*>
    override val paymentFailureLD:SingleLiveEvent<*>
    override val paymentMethodChangeLD:SingleLiveEvent<*>

    override val coroutineContext: CoroutineContext

    /**
     * Accepts a null item, unlike the non-null handleClickAction override from ActionCallback.
     */
    fun handleClickActions(actionItem: ActionItemData?)

    fun onCheckoutClicked(isCVVFlow: Boolean)

    fun refreshCart(showNoteAfterPaymentBottomSheet: Boolean)

    override fun handleDropdownClick(actionItem: ActionItemData?)

    fun handleAlertButtonClick(button: ButtonData?)

    fun handleOnTextChanged(text: String?)

    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?)

    fun handleBottomBottom(actionItem: ActionItemData?)

    fun onChangePaymentClicked()

    override fun handleClickAction(actionItem: ActionItemData)

    fun handlePaymentSuccess(actionItem: ActionItemData?)

    fun retryPayment()

    /**
     * Suspends for the cart network response. Null means failure, which loadPageCart and
     * refreshCartCall both send to doOnError.
     */
    suspend fun fetchCart(changeMap: HashMap<String, Any>): ZWalletCartApiData?

    fun loadPage()

    override fun handleFormField(formField: FormFieldData)

    override fun onFocusChange(hasFocus: Boolean)

    override fun updateButtonState(enable:Boolean)

    override fun onStarted()

    /**
     * ActionCallback outcomes for API-call actions. onFailure also receives the OkHttp request,
     * which may be null.
     */
    override fun onSuccess(response: ApiCallActionResponse?)

    override fun onFailure(response: ApiCallActionResponse?, request: Request?)

    fun onBackPressed():Boolean

    fun setPostbackParams(otpToken: String)
}
