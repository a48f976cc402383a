/*
 * Defines the contract between the cart screen and whatever holds its state. It adds cart item
 * edits, promo handling, payment submission, retry and activity-result handling to the
 * payment-helper and location-fetcher contracts it extends. State reaches the screen in two ways.
 * MutableLiveData and MediatorLiveData fields hold values that persist between observations.
 * SingleLiveEvent fields carry one-shot signals such as toasts, navigation and dismissal. The
 * screen drives changes through the methods and reacts by observing these streams.
 */
package com.application.zomato.zomatoPayV3

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.application.zomato.zomatoPayV3.data.ZomatoPayV3CartPageResponse
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.menucart.rv.data.cart.CartNextActionData
import com.zomato.android.locationkit.fetcher.communicators.LocationFetcherCommunicator
import com.zomato.android.zcommons.anim.DineActionProgressData
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.cartkit.genericOfferWall.commonPromoHelpers.data.CommonSelectedPromoModel
import com.zomato.cartkit.genericOfferWall.commonPromoHelpers.data.GenericPromoInitModel
import com.zomato.commons.common.SingleLiveEvent
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.textfield.FormFieldData
import payments.zomato.paymentkit.basePaymentHelper.PaymentHelperCommunicator

interface ZomatoPayV3CartCommunicator :
    PaymentHelperCommunicator,
    LocationFetcherCommunicator {
    fun addOrderItem(orderItem: OrderItem)

    fun updateItem(
        orderItem: OrderItem,
        count: Int,
        removeItem: Boolean,
    )

    fun removeOrderItem(orderItem: OrderItem)

    fun changeItemCount(
        orderItem: OrderItem,
        count: Int,
    )

    fun clearPromo()

    /**
     * Like the other Any?-typed state fields, this exposes no payload type, so each observer must
     * cast the value to what the implementer posts.
     */
    val errorLD: MutableLiveData<Any?>

    val couponLiveData: MutableLiveData<Any?>

    val addressLiveData: MutableLiveData<Any?>

    val selectedTipLD: MutableLiveData<Any?>

    val amountLD: MutableLiveData<Any?>

    /**
     * SingleLiveEvent fields are meant for signals that should be handled once, such as opening
     * the promo page, rather than replayed state.
     */
    val promoInitEvent: SingleLiveEvent<GenericPromoInitModel>

    val overlayLD: SingleLiveEvent<NitroOverlayData>
    val bottomButtonLD: LiveData<ButtonData>
    /**
     * Items and a flag arrive together in one Pair, so an observer gets both from a single
     * emission.
     */
    val rvItemsLD: LiveData<Pair<List<UniversalRvData>, Boolean>>
    val showBottomSheetEvent: SingleLiveEvent<Boolean>
    val nextActionEvent: SingleLiveEvent<CartNextActionData>

    fun handleActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    )

    fun onFormFieldChanged(field: FormFieldData?)

    /**
     * Being a MediatorLiveData, this can be fed by other LiveData sources that the implementer
     * adds.
     */
    val totalAmountLD: MediatorLiveData<Any?>

    val isWalletEnabled: Boolean

    val showToastLD: SingleLiveEvent<String>

    val errorEvent: SingleLiveEvent<Boolean>
    val retryEvent: SingleLiveEvent<Boolean>

    val startPlaceOrderProgress: SingleLiveEvent<DineActionProgressData>

    val progressLD: MutableLiveData<Any?>

    val paymentStatusLD: MediatorLiveData<Any?>
    val combinedStateLD: MediatorLiveData<Any?>

    val isCouponApplied: Boolean

    fun setLoading(isLoading: Boolean)

    fun setButtonEnabled(enable: Boolean)

    val isLoading: Boolean

    val selectedOffersEvent: SingleLiveEvent<Set<String>>

    val snackbarEvent: SingleLiveEvent<ActionItemData>

    val actionEvent: SingleLiveEvent<ActionItemData>

    /**
     * With the default empty map, a call with no arguments submits no extra parameters.
     */
    fun submitPaymentParams(params: HashMap<String, String> = HashMap())

    fun setPlaceOrderEnabled(isEnabled: Boolean)

    fun hasPendingPayment(): Boolean

    fun refreshCart()

    fun retryPayment()

    fun applySelectedPromo(selectedPromo: CommonSelectedPromoModel?)

    fun onDetailPageAnimationCompleted()

    val primaryButton: ButtonData?

    fun resetState()

    val isPlaceOrderEnabled: Boolean

    /**
     * The next action and order id default to null, so callers may pass only the primary action.
     */
    fun handleActionClick(
        action: ActionItemData?,
        nextAction: ActionItemData? = null,
        orderId: String? = null,
    )

    fun showDialog(
        context: Context?,
        primaryAction: ActionItemData?,
        secondaryAction: ActionItemData?,
    )

    val ribbonData: ZomatoPayV3CartPageResponse.RibbonData?

    val hideKeyboardLD: SingleLiveEvent<Int>

    /**
     * These Void events carry no payload, and observers react only to the fact that they fired.
     */
    val navigateBackEvent: SingleLiveEvent<Void>
    val dismissEvent: SingleLiveEvent<Void>
    val resultEvent: SingleLiveEvent<Bundle>
    val loadingEvent: SingleLiveEvent<Boolean>
    fun dismissLoading()
}
