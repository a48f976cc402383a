package com.library.zomato.ordering.menucart.viewmodels

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.library.zomato.commonskit.CommonsKit
import com.library.zomato.ordering.data.CartOosRecommendationData
import com.library.zomato.ordering.menucart.gold.views.GoldPlanBottomSheetFragment
import com.library.zomato.ordering.menucart.helpers.CartCurator
import com.library.zomato.ordering.menucart.rv.data.cart.CartNextActionData
import com.library.zomato.ordering.menucart.rv.data.cart.CartOrderUpdateItemData
import com.library.zomato.ordering.orderscheduling.OrderScheduleSelectorFragment
import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.android.locationkit.utils.LocationKit
import com.zomato.android.locationkit.utils.LocationSearchActivityStarterConfig
import com.zomato.commons.common.DataWrapper
import com.zomato.crystal.data.InstructionData
import com.zomato.crystal.data.SpecialInstructionsV2Data
import com.zomato.library.locations.newuser.models.NewUserLocationInitConfig
import androidx.lifecycle.MutableLiveData
import com.library.zomato.ordering.menucart.CancelViewData
import com.library.zomato.ordering.menucart.rv.data.cart.CancelDialogV2Data
import com.zomato.commons.network.Resource
import com.library.zomato.ordering.menucart.helpers.MenuCartUIHelper
import com.library.zomato.ordering.menucart.views.CartConfigMode
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.ui.lib.data.checkbox.CheckBoxDataProvider
import payments.zomato.paymentkit.models.NoCvvDetailsData
import payments.zomato.paymentkit.premiumcheckout.PremiumCheckoutConfig
import com.library.zomato.ordering.data.OrderItem
import com.zomato.android.zcommons.genericsnippetslist.BottomStickySnippetData
import com.library.zomato.ordering.data.CartResHeader
import com.library.zomato.ordering.menucart.gold.data.GoldActionWithTrackingData
import com.library.zomato.ordering.menucart.gold.data.GoldCardRVData
import com.library.zomato.ordering.menucart.gold.data.GoldElementData
import com.zomato.android.zcommons.location.CartLocationData
import com.zomato.ui.atomiclib.data.tooltip.TooltipActionData
import com.zomato.ui.lib.data.tooltipsnippet.type2.TooltipSnippetType2Data
import com.zomato.ui.lib.organisms.snippets.headers.AnimatedImageTextSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetDataType7
import payments.zomato.paymentkit.basePaymentHelper.CartPaymentFailureData
import payments.zomato.paymentkit.nativeotp.repository.CompletePaymentResponse
import com.application.zomato.R
import com.zomato.commons.helpers.ResourceUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.library.zomato.ordering.menucart.views.AudioInstructionsProvider
import com.library.zomato.ordering.menucart.views.UploadUrlProvider
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.library.zomato.ordering.data.MakeOnlineOrderResponse
import com.library.zomato.ordering.menucart.models.CartUserInfoData
import com.library.zomato.ordering.menucart.repo.CartInitDataProvider
import com.library.zomato.ordering.menucart.rv.data.cart.CartButtonData
import com.library.zomato.ordering.menucart.rv.data.cart.CartPromoAppliedData
import com.library.zomato.ordering.menucart.rv.data.cart.CartPromoErrorData
import com.library.zomato.ordering.menucart.models.PromoActivityIntentModel
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartApplyPromoViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartItemViewHolder
import com.library.zomato.ordering.newpromos.view.PromoActivity
import com.zomato.android.zcommons.baseClasses.ActivityResultData
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartPersonalDetailsViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartPromoAppliedViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartPromoErrorViewHolder
import com.zomato.commons.common.EventWrapper
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.utils.NitroOverlayHelper
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData
import com.zomato.crystal.data.OrderSuccessData
import com.zomato.library.paymentskit.PaymentsClient
import com.zomato.ui.atomiclib.animation.DuplicateViewAnimatorImpl
import com.zomato.ui.atomiclib.data.action.ActionData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import payments.zomato.paymentkit.basePaymentHelper.NextActionType
import com.library.zomato.ordering.menucart.gold.data.GoldPlanResult
import com.library.zomato.ordering.menucart.gold.views.GoldCartView
import com.library.zomato.ordering.data.CustomCartPopupData
import com.library.zomato.ordering.menucart.models.SpecialInstructionResult
import com.library.zomato.ordering.menucart.repo.CartMode
import com.library.zomato.ordering.menucart.repo.CartRepoImpl
import com.library.zomato.ordering.menucart.repo.CartData
import com.library.zomato.ordering.menucart.repo.CartPageLoadCallType
import com.library.zomato.ordering.menucart.repo.UpdateCartData
import com.application.zomato.qrScanner.domain.ViewModelCallbackAdapter
import com.library.zomato.ordering.menucart.rv.data.cart.CartBillItemPopupData
import com.library.zomato.ordering.menucart.rv.data.cart.CartDialogData
import com.library.zomato.ordering.menucart.rv.data.cart.CartHeaderData
import com.library.zomato.ordering.menucart.rv.data.cart.CartPaymentMethodNotApplicableDialogData
import com.zomato.ui.lib.data.action.DeeplinkActionData

/**
 * The cart screen's view model: the cart's repository and what the cart screen shows, as live
 * data that BaseCartFragment observes. Its mappings of the cart's resources live in the drawer's
 * shared mapper classes (DrawerButtonMapper, DrawerIconMapper, DrawerStateMapper), which read
 * [STATIC_INIT_VALUE] first so that this class is initialised before they run.
 */
class CartFragmentViewModel(
    cartMode: CartMode = CartMode.FOREGROUND,
    /** The payment kit's client of the order. */
    var paymentsClient: PaymentsClient? = null,
    /** What the cart page was opened with. */
    val initModel: CartInitDataProvider? = null,
    /** The cart's repository, the one that the screen's menu shares (a new one without a menu). */
    sharedCartRepo: CartRepoImpl = CartRepoImpl()
) : ViewModel(), GoldCartView, CartPromoAppliedViewHolder.CartPromoAppliedClickListener,
    CartPromoErrorViewHolder.CartPromoErrorClickListener, CartApplyPromoViewHolder.Listener, CartPersonalDetailsViewHolder.CartPersonalDetailsClickListener,
    CartItemViewHolder.CartItemClickCallback, AudioInstructionsProvider, UploadUrlProvider {

    /** Makes the cart's view model for the [cartMode] cart, paid through [paymentsClient], of [initModel], over the screen's [cartRepo]. */
    class Factory(
        private val cartMode: CartMode,
        private val paymentsClient: PaymentsClient,
        private val initModel: CartInitDataProvider,
        private val cartRepo: CartRepoImpl? = null
    ) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return CartFragmentViewModel(cartMode, paymentsClient, initModel, cartRepo ?: CartRepoImpl()) as T
        }
    }


    val cartRepo: CartRepoImpl = sharedCartRepo.also {
        it.cartMode = cartMode
        it.paymentsClient = paymentsClient
        it.resId = initModel?.resId ?: 0
        it.initModel = initModel
    }

    /** The cart's repository, as the cart's helpers share it (the same as [cartRepo]). */
    val sharedRepo: CartRepoImpl
        get() = cartRepo
    val repo: CartRepoImpl
        get() = cartRepo

    /** Each cart update ([fetchCart]). */
    val updateCartLiveData = MutableLiveData<UpdateCartData>()

    /** Whether the cart's timer snippet plays its attention animation (the cart's timed offer asks for it). */
    val isTimerAnimationEnabled: Boolean
        get() = cartRepo.cartDataLD.value?.savingsData?.timedOfferData?.shouldAnimate == true

    /** The order that was made, once (the page opens its tracking and closes). */
    val makeOrderResponseLD = MutableLiveData<EventWrapper<MakeOnlineOrderResponse>>()
    /** A row's key and its "added again" animation, played once per key ([shouldAnimateMap] false: played). */
    val duplicateViewAnimationLD = MutableLiveData<Pair<String?, DuplicateViewAnimatorImpl.DuplicateViewAnimatorData?>>()
    val shouldAnimateMap = HashMap<String, Boolean>()
    /** A row to scroll the cart list to. */
    val scrollToItemLD = MutableLiveData<UniversalRvData?>()
    /** The cart's bottom button. */
    val cartButtonDataLD = MutableLiveData<CartButtonData?>()
    /** The rows of the cart. */
    val cartItemsLD = MutableLiveData<List<UniversalRvData>>()
    /** The longest voice instruction the restaurant takes (seconds), and where recordings upload to. */
    private val maxAudioTimeLD = MutableLiveData<Int>()
    private val uploadUrlLD = MutableLiveData<String>()

    override fun getMaxAudioTimeLD(): LiveData<Int> = maxAudioTimeLD

    override fun getUploadUrlLD(): LiveData<String>? = uploadUrlLD

    /** A server action for the cart page to run. */
    val cartActionEvent = MutableLiveData<DataWrapper<Pair<Boolean, ActionItemData?>>>()
    /** Whether the cart is being changed on the server (the page waits while true). */
    val cartStateLD = MutableLiveData<Boolean>()
    /** The cart changed: the page's rows follow. */
    val cartUpdateLD = MutableLiveData<Boolean>()
    /** The cart's overlay: loading while the cart loads, hidden after. */
    val overlayLD = MutableLiveData<NitroOverlayData>()
    /** A generic bottom sheet for the cart to show. */
    val genericBottomSheetLD = MutableLiveData<GenericBottomSheetData>()
    /** A place order tapped while the user's location should be snapped first. */
    val locationSnappingLD = MutableLiveData<Unit?>()

    /** Whether the footer of the on-screen keyboard was used (its save or cancel), and for which row. */
    var keyboardActionTaken: Boolean = false
    var keyboardSnippetId: String? = null

    /** true scrolls the cart list back to the top. */
    val scrollToTopLD = MutableLiveData<Boolean?>()
    /** Shows (true or null) or hides (false) the cart list. */
    val rvVisibilityLD = MutableLiveData<Boolean?>()
    /** The special instruction the user just wrote, to be saved with the cart. */
    val specialInstructionsLD = MutableLiveData<SpecialInstructionResult>()
    /** Closes a visible cart as the back button does. */
    val backPressEvent = MutableLiveData<Void?>()
    val tripleEvent = MutableLiveData<Triple<Int, String, String>>()
    val pairEvent = MutableLiveData<Pair<Int, String>>()
    val cartDialogLD = MutableLiveData<CartDialogData>()
    /** A screen to open for a result, with its request code. */
    val startActivityForResultLD = MutableLiveData<Pair<Intent, Int>>()
    val clearCartSuccessEvent = MutableLiveData<Void?>()
    val deeplinkActionLD = MutableLiveData<DeeplinkActionData>()
    val caFobEnabledLD = MutableLiveData<Boolean?>()
    val billItemPopupLD = MutableLiveData<CartBillItemPopupData>()
    val customCartPopupLD = MutableLiveData<CustomCartPopupData?>()
    val paymentMethodNotApplicableLD = MutableLiveData<CartPaymentMethodNotApplicableDialogData?>()
    /** The headers of the cart: the full-page header, and the primary and secondary header rows. */
    val cartHeaderLiveData = MutableLiveData<CartHeaderData?>()
    val cartPrimaryHeaderLD = MutableLiveData<CartHeaderData?>()
    val cartSecondaryHeaderLD = MutableLiveData<CartHeaderData?>()
    /** Asks the host screen to go back (e.g. after the cart is left empty). */
    val hostBackPressLD = MutableLiveData<Boolean?>()
    /** Closes the order-cancel dialog that the placing of an order showed. */
    val dismissCancelDialogLD = MutableLiveData<Unit?>()
    val cartLocationLD = MutableLiveData<CartLocationData?>()
    val goldActionLD = MutableLiveData<GoldActionWithTrackingData>()
    /** Whether the payment went through, with what the payment kit reports of a failure. */
    val paymentResultLD = MutableLiveData<Pair<Boolean, CartPaymentFailureData?>>()
    val goldCardLD = MutableLiveData<GoldCardRVData?>()
    val tooltipLD = MutableLiveData<TooltipActionData?>()
    val animatedHeaderLD = MutableLiveData<AnimatedImageTextSnippetDataType1?>()
    val pageHeaderLD = MutableLiveData<HeaderSnippetDataType7?>()
    val tooltipSnippetLD = MutableLiveData<TooltipSnippetType2Data?>()
    val goldElementLD = MutableLiveData<GoldElementData?>()
    /** A gold membership message for the screen to show, with the source it is tagged with. */
    val goldMessageLD = MutableLiveData<Pair<String, String>>()

    /** Asks the host to load the cart again (old errors go first). */
    val refreshCartEvent = MutableLiveData<Void?>()

    /** The order-schedule sheet to open: its init model and who hears the picked slot. */
    val scheduleSelectorLD = MutableLiveData<Pair<OrderScheduleSelectorFragment.InitModel, OrderScheduleSelectorFragment.SelectionListener>>()

    fun openScheduleSelectorBottomSheet(model: OrderScheduleSelectorFragment.InitModel, listener: OrderScheduleSelectorFragment.SelectionListener) {
        scheduleSelectorLD.value = model to listener
    }
    /** Asks the host to close the cart. */
    val closeScreenEvent = MutableLiveData<Void?>()
    /** A link for the host to open. */
    val openUriLD = MutableLiveData<Uri>()
    /** Opens the location search with this config. */
    val locationSearchLD = MutableLiveData<LocationSearchActivityStarterConfig>()
    /** Opens the gold plan page with this model. */
    val goldPlanPageLD = MutableLiveData<GoldPlanBottomSheetFragment.InitModel>()
    /** Opens the location selection of a user without a saved address. */
    val newUserLocationLD = MutableLiveData<NewUserLocationInitConfig>()
    /** Recommendations for the cart's out-of-stock items. */
    val oosRecommendationLD = MutableLiveData<CartOosRecommendationData?>()
    /** The special instructions page to show. */
    val specialInstructionsV2LD = MutableLiveData<SpecialInstructionsV2Data?>()
    /** Shows (true or null) or hides (false) the cart button. */
    val cartButtonVisibilityLD = MutableLiveData<Boolean?>()
    /** Takes the premium checkout page off the cart. */
    val popPremiumCheckoutLD = MutableLiveData<Unit?>()
    /** What the host is to do next (after a payment step, say). */
    val nextActionLD = MutableLiveData<CartNextActionData?>()

    /** Asks the host to load the menu again. */
    val refreshMenuEvent = MutableLiveData<Void?>()
    /** Asks the host to go back to the restaurant's menu. */
    val openMenuPageEvent = MutableLiveData<Void?>()
    /** The source of the last gold button tap whose action the cart leaves to its host. */
    val goldButtonClickLD = MutableLiveData<Int?>()

    /** The user's gold membership changed: the cart loads again ([showLoader]: behind its loader). */
    fun refreshGoldCart(showLoader: Boolean) = refreshCart(showLoader)

    /** The gold state changed on another page (a plan bought, say): the cart loads again ([showLoader]: behind its loader). */
    fun refreshGoldState(showLoader: Boolean) = refreshCart(showLoader)

    override fun refreshCart(showLoader: Boolean, callType: Int) {
        refreshCartEvent.value = null
    }

    override fun refreshMenu() {
        refreshMenuEvent.value = null
    }

    override fun openGoldPlanPage(initModel: GoldPlanBottomSheetFragment.InitModel) {
        goldPlanPageLD.value = initModel
    }

    /** Keeps [result] as the order's gold plan (null removes it) and loads the cart with it. */
    override fun updateGoldPlan(result: GoldPlanResult?) {
        cartRepo.goldPlanResult = result
        refreshCart()
    }

    override fun openMenuPage() {
        openMenuPageEvent.value = null
    }

    override fun onGoldActionButtonClicked(source: Int?) {
        goldButtonClickLD.value = source
    }

    /** The page's views are ready: the cart is loaded. */
    fun onViewsReady() = fetchCart()

    /** Loads the cart (its rows, from the saved cart of the restaurant). */
    fun fetchCart() = refreshFromRepo(cartRepo)

    /** Shows the cart that [repo] holds: its rows, its button, and what ViewModelCallbackAdapter case 1 maps of it (headers, restored states, tour, timed offer). */
    fun refreshFromRepo(repo: CartRepoImpl) {
        val requested = System.currentTimeMillis()
        overlayLD.value = NitroOverlayHelper.getHiddenData()
        cartButtonDataLD.value = repo.cartButtonData
        // The cart the repository holds, for the cart of its mode.
        val cartData = (repo.cartDataLD.value ?: CartData()).apply {
            cartMode = repo.cartMode
            cartPageLoadCallType = CartPageLoadCallType.NOT_EXPIRED
            requestTriggerTimestamp = requested
        }
        bottomStickyLocationLD.value = cartData.bottomStickyLocation
        updateCartLiveData.value = ViewModelCallbackAdapter(this, 1).apply(cartData) as UpdateCartData
    }

    /** Shows the cart's rows again. */
    fun refreshItems() {
        cartItemsLD.value = cartRepo.getCartRows()
    }

    /** The delivery location as the location kit tells of its changes: the cart is shown again for it. */
    val locationChangedEvent: LiveData<ZomatoLocation?>
        get() = LocationKit.locationManager.locationLiveData

    /** What the full-page header is built from: the header shown now (its click action). */
    fun getHeaderConfig(): CartHeaderData? = cartHeaderLiveData.value

    /** The instructions the user gave for single dishes (by the cart line's uuid), to keep with the order. */
    val itemInstructionsLD = MutableLiveData<HashMap<String, InstructionData>>()

    /** The cart line whose quantity changed last. */
    val cartOrderUpdateLD: LiveData<CartOrderUpdateItemData>
        get() = cartRepo.cartOrderUpdateLD

    /** The location snippet stuck to the bottom of the cart (null hides it). */
    val bottomStickyLocationLD = MutableLiveData<CartLocationData?>()

    /** The cart's restaurant header, with its toggle between the cart's modes. */
    val cartResHeaderLiveData = MutableLiveData<CartResHeader?>()
    /** The header's toggle, redrawn when a side of it is chosen. */
    val toggleButtonLiveData = MutableLiveData<BottomStickySnippetData.FilterRadioSnippetData?>()
    /** The side of the header's toggle that was chosen last (its applied item). */
    var appliedToggle: BottomStickySnippetData.FilterRadioSnippetData? = null
        private set

    /** A side of the toggle was chosen ([data]: its applied item); [reload] loads the cart again for it. */
    fun updateToggleButton(data: BottomStickySnippetData.FilterRadioSnippetData, reload: Boolean) {
        appliedToggle = data
        if (reload) fetchCart()
    }

    /** Where the cart's data comes from: the premium checkout flow the order runs through, if any. */
    class CartDataProvider {
        var premiumCheckoutFlow: PremiumCheckoutFlow? = null
    }

    /** A premium checkout: the order is made through its own cart repository. */
    class PremiumCheckoutFlow(val cartRepo: CartRepoImpl)

    val cartDataProvider = CartDataProvider()

    /** The premium checkout's order succeeded: its pending order is made (the page opens its tracking) and its flow is over. */
    fun onOrderSuccess() {
        cartRepo.pendingOrderResponse?.let { makeOrderResponseLD.value = EventWrapper(it) }
        cartRepo.pendingOrderResponse = null
        cartDataProvider.premiumCheckoutFlow = null
    }

    /** The order was placed: the restaurant's saved cart is no longer the cart on screen. */
    fun onOrderPlaced(orderSuccessData: OrderSuccessData?) {
        cartRepo.lastOrderSuccessData = orderSuccessData
    }

    /** The bottom button was tapped: it goes to the next step it names, or without one places the order. */
    fun onCartButtonClicked(nextActionType: NextActionType?, buttonData: CartButtonData) {
        if (nextActionType == null) placeOrder() else nextActionLD.value = CartNextActionData(nextActionType, null)
    }

    /**
     * Makes the order and goes to its payment: a paid order is made ([onOrderSuccess]); an unpaid one,
     * or an order the server did not make, shows the payment's failure, with what the payment kit reports.
     */
    fun placeOrder() = pay { cartRepo.placeOrder() }

    /** The failure's retry: pays for the order made before again. */
    fun retryPayment() = pay { cartRepo.payOrder() }

    private fun pay(payment: () -> CompletePaymentResponse?) {
        viewModelScope.launch(Dispatchers.IO) {
            val result = runCatching(payment)
            withContext(Dispatchers.Main) {
                val paid = result.getOrNull()?.status == "success"
                paymentResultLD.value = paid to if (paid) null else CartPaymentFailureData(
                    ResourceUtils.getString(R.string.wallet_cart_payment_failed),
                    result.getOrNull()?.message ?: result.exceptionOrNull()?.message,
                    ResourceUtils.getString(R.string.wallet_cart_retry))
                if (paid) onOrderSuccess()
            }
        }
    }

    /** An action of the cart's rows that the host screen runs. */
    val hostActionLD = MutableLiveData<ActionData>()

    /** Runs a server action of the cart's rows ([source]: the row): a deep link opens, other actions go to the host. */
    fun handleActionItem(actionItemData: ActionItemData?, source: String?) {
        when (val data = actionItemData?.actionData) {
            is DeeplinkActionData -> deeplinkActionLD.value = data
            is ActionData -> hostActionLD.value = data
        }
    }

    /** Confetti plays over the popup of an unlocked offer. */
    fun shouldShowConfetti(): Boolean = cartRepo.cartDataLD.value?.showConfetti == true

    override fun onRemovePromoClicked(data: CartPromoAppliedData) {
        cartRepo.promoCode = null
        fetchCart()
    }

    /** A tap on the applied promo's row shows its popup (none: nothing shows, whatever the promo's [state]). */
    override fun onPromoAppliedClick(popupObject: CartBillItemPopupData?, state: String?) {
        popupObject?.let { billItemPopupLD.value = it }
    }

    /**
     * A tap on the apply-promo row shows its popup; without one, the offers page that its deep link
     * names opens (`OPEN_PROMOS`) with the cart's payment, for the offer picked there ([onActivityResult]).
     */
    override fun onApplyPromoClicked(popupObject: CartBillItemPopupData?, clickAction: ActionItemData?, state: String?) {
        popupObject?.let { billItemPopupLD.value = it; return }
        val deeplink = (clickAction?.actionData as? DeeplinkActionData)?.url ?: return handleActionItem(clickAction, "apply_promo")
        val payment = cartRepo.paymentDataProvider.paymentInstrument
        nextActionLD.value = CartNextActionData(NextActionType.OPEN_PROMOS, Bundle().apply {
            putString("deeplink", deeplink)
            putSerializable("init_model", PromoActivityIntentModel(payment?.paymentMethodId, payment?.paymentMethodType,
                businessType = PromoActivity.BusinessType.ORDER))
        })
    }

    /** A page that the cart's screen opened came back: an offer picked on the offers page ("promocode") is applied. */
    fun onActivityResult(result: ActivityResultData) {
        if (result.resultCode != Activity.RESULT_OK) return
        cartRepo.promoCode = result.data?.getStringExtra("promocode") ?: return
        fetchCart()
    }

    override fun onPromoErrorButtonClicked(data: CartPromoErrorData) {
        cartRepo.promoCode = null
        fetchCart()
    }

    override fun onRightButtonClicked(data: CartUserInfoData) = handleActionItem(data.rightButton?.clickAction, "personal_details")

    override fun onPersonalDetailsClicked(data: CartUserInfoData) = handleActionItem(data.rightButton?.clickAction, "personal_details")

    override fun onBottomRightButtonClicked(actionItemData: ActionItemData) = handleActionItem(actionItemData, "cart_item")

    override fun onClickChangeFreeDishButton(actionItemData: ActionItemData?) = handleActionItem(actionItemData, "free_dish")

    /** Whether the cart is being closed (a back press while it is set is part of that close). */
    var isClosing: Boolean = false

    /** The cart is left by a back press (its toolbar's when [fromToolbar]): it is closing from now on. */
    fun handleBackPress(fromToolbar: Boolean) {
        isClosing = true
    }

    /** The dish whose image was tapped, with its row's position: the screen shows that dish. */
    val itemImageClickLD = MutableLiveData<Pair<OrderItem?, Int>>()

    override fun onActionClicked() = openMenuPage()

    override fun onImageClick(orderItem: OrderItem?, position: Int) {
        itemImageClickLD.value = orderItem to position
    }

    /** Asks the screen to show the gold message [text], tagged with [source]. */
    fun showGoldMessage(text: String, source: String) {
        goldMessageLD.value = text to source
    }

    fun isVisibleCart(): Boolean = cartRepo.cartMode == CartMode.FOREGROUND

    /** Whether the cart shows as its own page (the foreground cart), as [cartModeLiveData] posts it. */
    fun isCartMode(): Boolean = isVisibleCart()
    val cartModeLiveData = MutableLiveData<Boolean>()

    /** Whether the cart page is open. */
    val isCartOpenLiveData = MutableLiveData<Boolean>()

    /** The open cart page's rows and its bottom button (null while the cart is closed). */
    val cartPageData = MutableLiveData<List<UniversalRvData>?>()
    val cartBottomData = MutableLiveData<CartButtonData?>()

    /** What opened the cart (its saved cart's kind, e.g. "INSTANT_CART"; null: none known). */
    val cartSource: String?
        get() = initModel?.cartIdentifier?.name

    /**
     * The cart page opened: once the cart's load brings a cart (at once without a load), it shows the
     * cart's rows and its button; a load that failed leaves the cart shown as it was.
     */
    fun onCartOpened() {
        val show = {
            cartPageData.value = cartRepo.getCartRows()
            cartBottomData.value = cartRepo.cartButtonData
            fetchCart()
        }
        val job = cartRepo.cartJob ?: return show()
        val lastFetch = cartRepo.lastFetchTimestamp
        job.invokeOnCompletion { if (cartRepo.lastFetchTimestamp != lastFetch) show() }
    }

    /** Marks the cart shown (foreground) or hidden (background), as [isVisibleCart] reads it. */
    fun setCartVisible(visible: Boolean) = setCartMode(if (visible) CartMode.FOREGROUND else CartMode.BACKGROUND)

    /** The cart's mode as its page sets it; its page observes it with SwitchObserver case 12, which loads the cart in front. */
    val cartModeEvent = MutableLiveData(cartMode)

    /** The cart is now on screen ([CartMode.FOREGROUND]) or kept behind the menu. */
    fun setCartMode(mode: CartMode) {
        cartRepo.cartMode = mode
        cartModeEvent.value = mode
    }

    /** Keeps the instruction of [result] with the order; [fromPopup] tells whether a popup gave it. */
    fun applySpecialInstruction(result: SpecialInstructionResult, fromPopup: Boolean) {
        cartRepo.specialInstructions = result.getAddedInstruction()
    }

    /** The order goes without a special instruction. */
    fun removeSpecialInstruction() {
        cartRepo.specialInstructions = null
    }

    /** How the cart shows: a full page (the default) or a bottom sheet, as the "cart_config_mode" preference says. */
    val cartConfigMode: CartConfigMode =
        if (MenuCartUIHelper.isBottomSheetCart(BasePreferencesManager.getString("cart_config_mode", "full_page"))) CartConfigMode.bottom_sheet
        else CartConfigMode.full_page

    /** Whether the cart is being refreshed: the button shows its loader; once done the list goes back to the top. */
    val cartRefreshStateLD = MutableLiveData<Boolean?>()
    /** Actions of the cart's rows: run by the view model, or first resolved in the host screen. */
    val rowActionLD = MutableLiveData<ActionItemData>()
    val resolveActionLD = MutableLiveData<ActionItemData>()
    val snippetActionLD = MutableLiveData<ActionItemData>()
    /** Any cart event: the cart loads again. */
    val cartEventLD = MutableLiveData<Any>()
    /** When a pending global state was set for the host screen to run. */
    val globalStateLD = MutableLiveData<Long?>()
    /** The no-CVV payment flow to show over the cart. */
    val noCvvFlowLD = MutableLiveData<NoCvvDetailsData?>()
    /** The cart's loader finished its work (its overlay goes a second later). */
    val loaderCompletionEvent = MutableLiveData<Void?>()
    /** The premium checkout: opened with its config, its state updates, and its payment completed. */
    val premiumCheckoutLD = MutableLiveData<PremiumCheckoutConfig?>()
    val premiumCheckoutStateLD = MutableLiveData<String?>()
    val premiumCheckoutPaidLD = MutableLiveData<Unit?>()

    /** The order's cancel dialogs to show while an order is placed. */
    val cancelDialogLD = MutableLiveData<CancelViewData>()
    val cancelDialogV2LD = MutableLiveData<CancelDialogV2Data>()
    /** The cart is to be calculated again (an empty cart is reported through [cartEmptyEvent] instead). */
    val cartCalculationEvent = MutableLiveData<Any>()
    val cartEmptyEvent = MutableLiveData<Void?>()
    /** The status of a step the cart's calculation waits on: loading, then success (calculated) or error. */
    val cartCalculationStatusLD = MutableLiveData<Resource.Status>()
    /** Whether the cart waits on such a step before it is calculated. */
    var awaitingCartCalculation: Boolean = false

    /** The user cancelled the order being placed: it is dropped. */
    fun onOrderCancelled() {
        cartRepo.pendingOrderResponse = null
    }

    /** A cart event: the cart loads again. */
    fun onCartEvent() = fetchCart()

    /** The cart's shared repository (the same as [cartRepo]): its recommendations and the timers of its offers. */
    val menuCartRepo: CartRepoImpl
        get() = cartRepo

    /** Makes the rows that the page lists of each cart. */
    val cartCurator = CartCurator()

    /** Work that waits for the next cart to arrive: run once, in order, when it does. */
    val pendingCartActions = ArrayList<() -> Unit>()

    /** Whether the next cart's validation by the server is to be tracked (it is tracked once). */
    var shouldTrackCartValidation: Boolean = true

    /** The position of the cart list's first title row (-1: none). */
    var titlePosition: Int = -1

    /** Whether the timer of the cart's timed offer is hidden. */
    var hideTimedOfferTimer: Boolean = false

    /** A cart arrived from the server: it is no longer being changed there. */
    fun onCartDataReceived() {
        cartStateLD.postValue(false)
    }

    /** The cart that arrived was applied: the page's rows follow. */
    fun onCartDataApplied() = refreshItems()

    /** The header shown apart from the rows follows the cart of [repo]: its first header row. */
    fun updateHeaderConfig(repo: CartRepoImpl) {
        cartPrimaryHeaderLD.postValue(
            repo.cartDataLD.value?.cartHeaderData?.items?.firstOrNull()?.let { MenuCartUIHelper.getCartHeaderData(it, cartConfigMode) }
        )
    }

    /**
     * Keeps the checkbox of [provider] as the user left it: a tick the user just changed
     * ([isUserAction]) is saved by the snippet's id; otherwise a saved tick is put back on the box.
     */
    fun updateCheckBoxState(provider: CheckBoxDataProvider, isUserAction: Boolean) {
        val id = provider.id ?: return
        val checkBox = provider.checkBoxData ?: return
        if (isUserAction) {
            checkBox.isChecked?.let { cartRepo.snippetStates[id] = it }
        } else {
            (cartRepo.snippetStates[id] as? Boolean)?.let { checkBox.setChecked(it) }
        }
    }

    /**
     * Keeps the applied option of the radio row [data] as the user left it: the option the user
     * just applied ([isUserAction]) is saved by the row's id; otherwise a saved one is applied again.
     */
    fun updateRadioState(data: BottomStickySnippetData.FilterRadioSnippetData?, isUserAction: Boolean) {
        data ?: return
        val id = data.id ?: data.parentId ?: return
        val items = data.items ?: return
        if (isUserAction) {
            items.indexOfFirst { it.isApplied }.takeIf { it >= 0 }?.let { cartRepo.snippetStates[id] = it }
        } else {
            (cartRepo.snippetStates[id] as? Int)?.let { applied ->
                items.forEachIndexed { index, item -> item.isApplied = index == applied }
            }
        }
    }

    /**
     * Keeps the action that the toggled row [id] runs ([actionData]): the user's toggle
     * ([isUserAction]) replaces the saved one; otherwise a saved action stays over the server's.
     */
    fun updateActionState(id: String?, actionData: ActionItemData?, isUserAction: Boolean) {
        id ?: return
        if (isUserAction || !cartRepo.snippetStates.containsKey(id)) actionData?.let { cartRepo.snippetStates[id] = it }
    }

    /** Goes to the step [nextActionType]: placing the order (again) places it; other steps go to the host. */
    fun handleNextAction(nextActionType: NextActionType) {
        when (nextActionType) {
            NextActionType.PLACE_ORDER, NextActionType.RETRY_PLACE_ORDER -> placeOrder()
            else -> nextActionLD.value = CartNextActionData(nextActionType, null)
        }
    }

    /** The location block of the sticky bottom snippet [data]: its title, checkbox and radio row. */
    fun getCartLocationData(data: BottomStickySnippetData): CartLocationData =
        CartLocationData(title = data.title, checkBoxData = data.checkBoxData, filterData = data.radioSnippetData)

    /** What the location header is built from: the header shown now (its click action). */
    fun getLocationHeaderConfig(): CartHeaderData? = getHeaderConfig()

    companion object {
        @JvmField
        val STATIC_INIT_VALUE: Int = 0

        /** What the cart's events carry about it: the restaurant, the cart's mode and its dish count, as JSON. */
        @JvmStatic
        fun getTrackingMetadata(repo: CartRepoImpl): String = CommonsKit.getGson().toJson(
            mapOf("res_id" to repo.resId, "cart_mode" to repo.cartMode.name, "item_count" to repo.getCartItemCount(repo.selectedItems)))

        /** Whether the order has a location to be delivered to. */
        @JvmStatic
        fun hasSelectedLocation(repo: CartRepoImpl): Boolean = repo.getSelectedLocation() != null
    }
}
