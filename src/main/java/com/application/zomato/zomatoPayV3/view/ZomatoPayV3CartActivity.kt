/*
 * Hosts the Zomato Pay cart fragment and acts as its communicator, forwarding reloads, payments,
 * retries and actions to the fragment's view model. onCreate commits the fragment, and every later
 * call reaches the view model by looking the fragment up again through cartFragment. Order-item
 * calls and a failed location fetch do nothing. Promo changes, activity results, a fetched
 * location and a finished detail animation each reload the cart. setLoading keeps isLoading and
 * loadingEvent in step, and resetState clears both loading and the place-order flag.
 */
package com.application.zomato.zomatoPayV3.view

import android.R as AndroidR
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.application.zomato.R
import com.application.zomato.zomatoPayV3.ZomatoPayV3CartCommunicator
import com.application.zomato.zomatoPayV3.data.ZomatoPayV3CartPageResponse
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.menucart.rv.data.cart.CartNextActionData
import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.android.zcommons.anim.DineActionProgressData
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.cartkit.genericOfferWall.commonPromoHelpers.data.CommonSelectedPromoModel
import com.zomato.cartkit.genericOfferWall.commonPromoHelpers.data.GenericPromoInitModel
import com.zomato.commons.common.SingleLiveEvent
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.textfield.FormFieldData

/**
 * Pay at a restaurant: hosts the Zomato Pay cart ([ZomatoPayV3CartFragment], its arguments the
 * intent's extras, the cart's query params such as res_id) and is the cart's communicator: its
 * calls reach the cart's view model.
 */
class ZomatoPayV3CartActivity : AppCompatActivity(), ZomatoPayV3CartCommunicator {

    /**
     * Looked up on every access with a plain cast, so it throws unless a ZomatoPayV3CartFragment
     * sits in the container; each member that reaches the view model needs onCreate to have
     * committed it.
     */
    private val cartFragment: ZomatoPayV3CartFragment
        get() = supportFragmentManager.findFragmentById(R.id.fragment_container) as ZomatoPayV3CartFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_zomato_pay_v3_cart)
        // After a recreation the fragment manager restores the existing fragment, so a new one is
        // added only on first creation.
        if (savedInstanceState == null) {
            // Missing extras become an empty Bundle, so the fragment always has arguments to turn
            // into the cart's query params.
            val fragment = ZomatoPayV3CartFragment().apply { arguments = intent.extras ?: Bundle() }
            // commitNow runs the transaction at once, so cartFragment finds the fragment as soon
            // as onCreate returns.
            supportFragmentManager.beginTransaction().replace(R.id.fragment_container, fragment).commitNow()
        }
    }

    // A pay-at-table cart is an amount, not order items: the item calls change nothing.
    override fun addOrderItem(orderItem: OrderItem) = Unit

    override fun updateItem(orderItem: OrderItem, count: Int, removeItem: Boolean) = Unit

    override fun removeOrderItem(orderItem: OrderItem) = Unit

    override fun changeItemCount(orderItem: OrderItem, count: Int) = Unit

    /** The server holds the cart's offers: the cart is asked again. */
    override fun clearPromo() = refreshCart()

    override fun applySelectedPromo(selectedPromo: CommonSelectedPromoModel?) = refreshCart()

    /**
     * These are held here for the communicator; the fragment observes overlayLD, loadingEvent,
     * selectedOffersEvent and actionEvent, and its view model is built with overlayLD.
     */
    override val errorLD = MutableLiveData<Any?>()
    override val couponLiveData = MutableLiveData<Any?>()
    override val addressLiveData = MutableLiveData<Any?>()
    override val selectedTipLD = MutableLiveData<Any?>()
    override val amountLD = MutableLiveData<Any?>()
    override val promoInitEvent = SingleLiveEvent<GenericPromoInitModel>()
    override val overlayLD = SingleLiveEvent<NitroOverlayData>()
    override val bottomButtonLD = MutableLiveData<ButtonData>()
    override val rvItemsLD = MutableLiveData<Pair<List<UniversalRvData>, Boolean>>()
    override val showBottomSheetEvent = SingleLiveEvent<Boolean>()
    override val nextActionEvent = SingleLiveEvent<CartNextActionData>()
    override val totalAmountLD = MediatorLiveData<Any?>()
    override val showToastLD = SingleLiveEvent<String>()
    override val errorEvent = SingleLiveEvent<Boolean>()
    override val retryEvent = SingleLiveEvent<Boolean>()
    override val startPlaceOrderProgress = SingleLiveEvent<DineActionProgressData>()
    override val progressLD = MutableLiveData<Any?>()
    override val combinedStateLD = MediatorLiveData<Any?>()
    override val selectedOffersEvent = SingleLiveEvent<Set<String>>()
    override val snackbarEvent = SingleLiveEvent<ActionItemData>()
    override val actionEvent = SingleLiveEvent<ActionItemData>()
    override val hideKeyboardLD = SingleLiveEvent<Int>()
    override val navigateBackEvent = SingleLiveEvent<Void>()
    override val dismissEvent = SingleLiveEvent<Void>()
    override val resultEvent = SingleLiveEvent<Bundle>()
    override val loadingEvent = SingleLiveEvent<Boolean>()

    /** The cart's payment status, from its view model. */
    override val paymentStatusLD: MediatorLiveData<Any?>
        get() = cartFragment.getViewModel().paymentStatusLD

    override val isWalletEnabled: Boolean = false

    /**
     * True once couponLiveData holds any non-null value.
     */
    override val isCouponApplied: Boolean
        get() = couponLiveData.value != null

    override var isLoading: Boolean = false
        private set

    /**
     * The fragment observes loadingEvent, so the flag and the event must change together.
     */
    override fun setLoading(isLoading: Boolean) {
        this.isLoading = isLoading
        loadingEvent.value = isLoading
    }

    override fun dismissLoading() = setLoading(false)

    override fun setButtonEnabled(enable: Boolean) {
        // Reaches the fragment's binding, which exists only after its onCreateView has run.
        cartFragment.binding.cartButton.isEnabled = enable
    }

    override var isPlaceOrderEnabled: Boolean = true
        private set

    override fun setPlaceOrderEnabled(isEnabled: Boolean) {
        isPlaceOrderEnabled = isEnabled
    }

    override val primaryButton: ButtonData?
        get() = bottomButtonLD.value

    override val ribbonData: ZomatoPayV3CartPageResponse.RibbonData?
        get() = cartFragment.getViewModel().getRibbonData()

    override fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) = refreshCart()

    override fun onFormFieldChanged(field: FormFieldData?) {
        // A null field or null text leaves amountLD unchanged.
        field?.text?.let { amountLD.value = it }
    }

    /** The payment's params: the amount among them is paid. */
    override fun submitPaymentParams(params: HashMap<String, String>) {
        // An "amount" entry is paid as given, e.g. {"amount" to "250"} calls makePayment("250");
        // without one, checkout pays what is typed in the amount field.
        params["amount"]?.let { cartFragment.getViewModel().makePayment(it) } ?: cartFragment.checkout()
    }

    /**
     * A payment counts as pending while the view model reports a one-click payment error.
     */
    override fun hasPendingPayment(): Boolean = cartFragment.getViewModel().isOneClickPaymentError()

    /**
     * Every reload trigger in this class funnels through here into the view model's loadCart.
     */
    override fun refreshCart() = cartFragment.getViewModel().loadCart()

    override fun retryPayment() = cartFragment.getViewModel().retryPayment()

    override fun onDetailPageAnimationCompleted() = refreshCart()

    override fun resetState() {
        // Going through setLoading also posts false to loadingEvent.
        setLoading(false)
        isPlaceOrderEnabled = true
    }

    override fun handleActionClick(action: ActionItemData?, nextAction: ActionItemData?, orderId: String?) {
        // The nextAction is used only when action is null.
        cartFragment.getViewModel().resolveClickAction(action ?: nextAction)
    }

    /** Asks before running one of two actions. */
    override fun showDialog(context: Context?, primaryAction: ActionItemData?, secondaryAction: ActionItemData?) {
        // A null context falls back to this activity; each button resolves its action through the
        // view model, and dismissing the dialog runs neither.
        AlertDialog.Builder(context ?: this)
            .setPositiveButton(AndroidR.string.ok) { _, _ -> handleActionClick(primaryAction) }
            .setNegativeButton(AndroidR.string.cancel) { _, _ -> handleActionClick(secondaryAction) }
            .show()
    }

    /** The cart is asked again for where the user is. */
    override fun onLocationFetched(zomatoLocation: ZomatoLocation) = refreshCart()

    /**
     * A failed location fetch leaves the cart as it is.
     */
    override fun onLocationFetchFailed() = Unit
}
