package com.library.zomato.ordering.menucart.repo

import android.os.CountDownTimer
import com.application.zomato.R
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.ordering.analytics.AnalyticsTracker
import com.library.zomato.ordering.data.MakeOnlineOrderResponse
import com.library.zomato.ordering.db.SavedCartIdentifier
import com.library.zomato.ordering.menucart.gold.data.GoldPlanResult
import com.library.zomato.ordering.menucart.helpers.MenuOfferUnlockPopupHandler
import com.library.zomato.ordering.menucart.rv.data.cart.CartOrderUpdateItemData
import com.library.zomato.ordering.menucart.views.CartConfigMode
import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.android.locationkit.utils.LocationKit
import com.zomato.android.zcommons.location.CartLocationData
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.crystal.data.InstructionData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import payments.zomato.paymentkit.common.PaymentMethodsApi
import payments.zomato.paymentkit.nativeotp.repository.CompletePaymentResponse
import com.library.zomato.ordering.menucart.helpers.MenuCartHelper
import java.io.IOException
import kotlinx.coroutines.launch
import androidx.lifecycle.MutableLiveData
import com.library.zomato.ordering.data.OrderItem
import com.zomato.commons.network.Resource
import com.library.zomato.ordering.menucart.rv.data.cart.CartButtonData
import com.library.zomato.ordering.menucart.rv.data.cart.CartOrderItemData
import com.library.zomato.ordering.menucart.rv.data.cart.CartPromoAppliedData
import com.zomato.android.zcommons.popups.CustomAlertPopupData
import com.zomato.crystal.data.OrderSuccessData
import com.zomato.library.paymentskit.PaymentsClient
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import payments.zomato.paymentkit.models.PaymentInstrument

/**
 * The cart's repository: holds the restaurant's id, the dishes chosen ([selectedItems], which the
 * menu adds to), the cart the server sent for them ([cartDataLD]) with its cache config, and what
 * the user changed on it (promo code, gold plan, instructions).
 */
class CartRepoImpl : CartRepository {
    /** The cart as the server last sent it. */
    val cartDataLD = MutableLiveData<CartData?>()

    /** The timed offers the cart has shown, by id. */
    class TimedOfferHelper {
        val timedOfferDataMap = HashMap<String, CartData.TimedOfferData>()
        /** When each offer ends (ms since the epoch), and the timer counting down the cart's offer. */
        val offerEndTimeMap = HashMap<String, Long>()
        var countDownTimer: CountDownTimer? = null

        /** Keeps [offer] by its id (an offer without an id is not kept). */
        fun addOfferData(offer: CartData.TimedOfferData) {
            offer.id?.let { timedOfferDataMap[it] = offer }
        }

        /** Whether the timer of the offer [offerId] is still counting down (its end time is ahead). */
        fun isOfferTimerRunning(offerId: String): Boolean =
            (offerEndTimeMap[offerId] ?: 0L) > System.currentTimeMillis()

        /** Keeps when the offer [offerId] ends (ms since the epoch). */
        fun saveTimedOfferEndTime(offerId: String, endTime: Long) {
            offerEndTimeMap[offerId] = endTime
        }
    }

    /** When the user tapped "view cart" (ms; 0 once that load is reported). */
    var viewCartClickTimestamp: Long = 0

    /**
     * Reports how long the cart page took to load: from the "view cart" tap, or else from the
     * cart's request, to now ([callType]: why it was loaded; [configMode]: how the cart shows).
     */
    fun trackCartPageLoaded(cartData: CartData, callType: CartPageLoadCallType?, configMode: CartConfigMode) {
        val start = if (viewCartClickTimestamp != 0L) viewCartClickTimestamp else cartData.requestTriggerTimestamp
        AnalyticsTracker.trackEvent("O2CartPageLoaded", resId.toString(),
            (System.currentTimeMillis() - start).toString(), callType?.name, configMode.name, cartData.cartMode.name)
        viewCartClickTimestamp = 0
    }

    val timedOfferHelper: TimedOfferHelper = TimedOfferHelper()

    /** The dishes recommended with the cart, listed after its rows. */
    var recommendedData: List<UniversalRvData>? = null

    /** How the cart's rows show, as the server's cart says. */
    val itemDisplayConfig: CartData.ItemDisplayConfig?
        get() = cartDataLD.value?.itemDisplayConfig

    /** The position of each section of the cart's rows as last shown, by the section's id. */
    var sectionIdPositionMap: HashMap<String, Int>? = null

    /** Whether the page shows its loader while the order goes on to its payment by itself. */
    val autoPaymentLoadingLD = MutableLiveData<Boolean>()

    /** What the user set on the cart's snippets (a checkbox ticked, a radio option applied, a row toggled), by the snippet's id. */
    val snippetStates = HashMap<String, Any>()

    /** The payment chosen for the order, as the cart page was opened with it. */
    val paymentDataProvider: CartInitDataProvider.PaymentDataProvider
        get() = initModel?.paymentDataProvider ?: NO_PAYMENT_CHOSEN

    /** The location rows that the server's cart lists, if it lists any. */
    fun getCartLocationDataList(): List<CartLocationData?>? =
        cartDataLD.value?.locationDataList

    /** Whether the cart shows no location header: its location is stuck to its bottom instead. */
    fun isLocationHeaderDisabled(): Boolean = cartDataLD.value?.bottomStickyLocation != null

    /** The payment kit's client of the order. */
    var paymentsClient: PaymentsClient? = null

    /** The promo code applied to the order; null for none. */
    var promoCode: String? = null

    /** The same as [pendingOrderResponse] and [orderResponseLD]. */
    var lastOrderResponse: MakeOnlineOrderResponse?
        get() = pendingOrderResponse
        set(value) { pendingOrderResponse = value }
    val orderResponseLiveData: MutableLiveData<NetworkResource<MakeOnlineOrderResponse>>
        get() = orderResponseLD

    /** The success page of the last order made from this cart. */
    var lastOrderSuccessData: OrderSuccessData? = null

    /** The ids of the offer-unlock popups already shown (each shows once). */
    val shownOfferPopups = HashSet<String>()

    /** The cart's bottom button, as the server sent it. */
    val cartButtonData: CartButtonData?
        get() = cartDataLD.value?.buttonData

    /** The rows of the cart: the server's rows, with the applied promo (while one is applied). */
    fun getCartRows(): List<UniversalRvData> {
        val rows = cartDataLD.value?.rows.orEmpty().filterNot { it is CartPromoAppliedData && promoCode == null }
        return if (promoCode != null && rows.none { it is CartPromoAppliedData }) {
            rows + CartPromoAppliedData(title = TextData(promoCode), buttonTitle = TextData(ResourceUtils.getString(R.string.remove)))
        } else {
            rows
        }
    }

    /** The offer-unlock popup [data] was shown: it is not shown again. */
    fun onOfferUnlockPopupShown(data: CustomAlertPopupData) {
        data.id?.let { shownOfferPopups.add(it) }
    }

    /** The gold plan added to the order, if any. */
    var goldPlanResult: GoldPlanResult? = null

    var cartCacheConfig: CartCacheConfig? = null

    /** Whether the cart page is on screen (its loads then show at once). */
    var isCartPageVisible = false

    /** When the cart was last fetched from the server (ms since the epoch; 0: never). */
    var lastFetchTimestamp: Long = 0

    /** Why the cart shown now was loaded, and the source that opened it. */
    var lastCallType: CartPageLoadCallType? = null
    var lastCartSource: String? = null

    /** The fetch of the cart running now (null: none yet). */
    var cartJob: Job? = null

    private val cartScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /**
     * Fetches the cart of the [selectedItems] from the server ([callType]: why): [cartDataLD] gets it and
     * [lastFetchTimestamp] is set; a failed fetch keeps the cart shown. A fetch still running is
     * replaced.
     */
    fun loadCart(callType: CartPageLoadCallType) {
        lastCallType = callType
        val requested = System.currentTimeMillis()
        val items = MenuCartHelper.getItemArrayAsString(selectedItems, true)
        cartJob?.cancel()
        cartJob = cartScope.launch {
            val cart = kotlinx.coroutines.withContext(Dispatchers.IO) {
                try {
                    orderService.getCart(resId, items).execute().body()
                } catch (e: IOException) {
                    null
                }
            } ?: return@launch
            cart.requestTriggerTimestamp = requested
            lastFetchTimestamp = System.currentTimeMillis()
            cartDataLD.value = cart
        }
    }

    /** Shows [cartData] (the cart fetched before) again without fetching it ([callType]: why; [source]: what opened the cart). */
    fun useCachedCart(cartData: CartData, callType: CartPageLoadCallType, source: String?) {
        lastCallType = callType
        lastCartSource = source
        cartDataLD.value = cartData
    }

    companion object {
        /** No payment chosen yet. */
        private val NO_PAYMENT_CHOSEN = object : CartInitDataProvider.PaymentDataProvider {
            override val paymentInstrument: PaymentInstrument? = null
        }

        /** A failure of the tracking of [eventName] goes to the tracker's error log. */
        @JvmStatic
        fun logTrackingError(eventName: String, e: Exception) =
            Jumbo.logException(IllegalStateException("Tracking $eventName failed", e))
    }

    /** The id of the restaurant whose menu and cart this is. */
    var resId: Int = 0

    /** Whether this cart is on screen or kept behind the menu. */
    var cartMode: CartMode = CartMode.FOREGROUND

    /** The postback params that a refresh action asked the cart's next load to send (null: none). */
    private var additionalPostbackParams: String? = null

    fun setAdditionalPostbackParams(params: String?) {
        additionalPostbackParams = params
    }

    fun getAdditionalPostbackParams(): String? = additionalPostbackParams

    /** The params that the cart's requests send beside their own, as refresh actions gave them. */
    val cartPostParams = HashMap<String, String>()

    /** Adds [params] to [cartPostParams] (a key given again takes the new value). */
    fun updateCartPostParams(params: Map<String, String>?) {
        params?.let { cartPostParams.putAll(it) }
    }

    /** Where the cart page's last load came from (e.g. a refresh action's source). */
    var pageSource: String? = null

    /** The order's special instruction for the restaurant; null for none. */
    var specialInstructions: String? = null

    /** Shows the cart again: [cartDataLD] hands its cart to its observers once more. */
    fun refreshCart() {
        cartDataLD.value = cartDataLD.value
    }

    /** Loads the cart again: its observers get the cart the server last sent once more. */
    fun fetchCart() = refreshCart()

    /** The location the order is delivered to: the app's current location. */
    fun getSelectedLocation(): ZomatoLocation? =
        LocationKit.currentLocation

    /** Whether the cart is of a single-serve flow (as the server's cart says). */
    fun isFlowSingleServe(): Boolean = cartDataLD.value?.flowType == CartData.FLOW_SINGLE_SERVE

    /** The cart's dishes, by their menu item's id (each line of a dish, customised its own way). */
    override val selectedItems = LinkedHashMap<String, MutableList<OrderItem>>()

    /** Item id to the recommendation categories that exclude it, as the menu's recommendations last said. */
    var itemCategoryMap: HashMap<String, MutableList<String>> = HashMap()

    override fun setItemCategoryHashMap(itemCategoryHashMap: HashMap<String, MutableList<String>>) {
        itemCategoryMap = itemCategoryHashMap
    }

    /** How many dishes [items] hold, counting each line's quantity. */
    fun getCartItemCount(items: Map<String, List<OrderItem>>): Int = items.values.sumOf { lines -> lines.sumOf { it.quantity } }

    /** The instructions the user gave for single dishes, by the cart line's uuid. */
    val itemLevelInstructions = HashMap<String, InstructionData>()

    /** Keeps [instructions] (by the cart line's uuid) with the order, over those given before. */
    fun updateItemLevelInstructions(instructions: HashMap<String, InstructionData>) {
        itemLevelInstructions.putAll(instructions)
    }

    /** Adds [count] of [orderItem] to the cart: its line (by uuid; else [orderItem] becomes one) grows by [count], and its row with it. */
    fun addItem(orderItem: OrderItem, count: Int) = changeQuantity(orderItem, count)

    /** Takes [count] of [orderItem] out of the cart (not below 0). */
    fun removeItem(orderItem: OrderItem, count: Int) = changeQuantity(orderItem, -count)

    private fun changeQuantity(orderItem: OrderItem, delta: Int) {
        val lines = selectedItems.getOrPut(orderItem.item_id.orEmpty()) { ArrayList() }
        val line = lines.firstOrNull { it.uuid == orderItem.uuid } ?: orderItem.also { lines.add(it) }
        line.quantity = (line.quantity + delta).coerceAtLeast(0)
        val row = cartDataLD.value?.rows.orEmpty().filterIsInstance<CartOrderItemData>()
            .firstOrNull { it.orderItem?.uuid == orderItem.uuid } ?: CartOrderItemData(line)
        row.orderItem?.quantity = line.quantity
        cartOrderUpdateLD.value = CartOrderUpdateItemData(row)
        refreshCart()
    }

    /** The cart line whose quantity changed last. */
    val cartOrderUpdateLD = MutableLiveData<CartOrderUpdateItemData>()

    /** What the cart page was opened with (its kind of saved cart). */
    var initModel: CartInitDataProvider? = null

    fun getCartIdentifier(): SavedCartIdentifier? = initModel?.cartIdentifier

    /** The cart's restaurant, currency and menu info, as the server's cart says. */
    fun getRestaurant(): CartData.Restaurant? = cartDataLD.value?.restaurant
    fun getCurrency(): String? = cartDataLD.value?.currency
    fun getMenuInfo(): CartData.MenuInfo? = cartDataLD.value?.menuInfo

    /** The cart's freebie offers: their version, the dishes' offers and the subtotal that unlocks them. */
    val freebieOfferVersion: String?
        get() = cartDataLD.value?.freebieOfferVersion
    val dishOffers: List<CartData.DishOffer>?
        get() = cartDataLD.value?.dishOffers
    val subTotalForFreebieOffer: Double?
        get() = cartDataLD.value?.subtotal

    /** Whether the freebie's unlock popup was shown (with "v2" offers it shows once). */
    var autoAddFreebiePopupShown: Boolean = false
    val menuOfferUnlockPopupHandler: MenuOfferUnlockPopupHandler? =
        MenuOfferUnlockPopupHandler()

    /** An order made while the payment was still being confirmed (posted once it is). */
    var pendingOrderResponse: MakeOnlineOrderResponse? = null

    /** The order made from this cart, as the page follows it. */
    val orderResponseLD = MutableLiveData<NetworkResource<MakeOnlineOrderResponse>>()

    /** What started the cart's last asked calculation (a refresh for the same source as the last calculated cart). */
    var calculateCartSource: String? = null

    /** The cart's calculation: loading, then the calculated cart or an error. */
    val calculateCartLiveData = MutableLiveData<Resource<Any?>>()

    /** Whether the cart has no rows. */
    fun isCartEmpty(): Boolean = cartDataLD.value?.rows.isNullOrEmpty()

    /** Calculates the cart again from the cart the server last sent: the result is posted and the cart shown again. */
    fun calculateCart() {
        calculateCartLiveData.postValue(Resource.success(cartDataLD.value))
        refreshCart()
    }

    /** Where the cart's orders are made, and paid. */
    private val orderService by lazy { CartOrderService.create() }
    private val paymentsApi by lazy { RetrofitHelper.createService(PaymentMethodsApi::class.java, "Zomato") }

    /**
     * Makes the order of this cart's [selectedItems] on the server (it waits in [pendingOrderResponse])
     * and pays for it ([payOrder]). Blocks: call it off the main thread.
     */
    fun placeOrder(): CompletePaymentResponse? {
        pendingOrderResponse = orderService.makeOrder(resId, promoCode, specialInstructions,
            MenuCartHelper.getItemArrayAsString(selectedItems, true)).execute().body()
            ?: throw IOException("The order was not made")
        return payOrder()
    }

    /** Pays for the order made last ([pendingOrderResponse]) through the payment kit: its answer. Blocks. */
    fun payOrder(): CompletePaymentResponse? =
        paymentsApi.completePayment("cart", pendingOrderResponse?.trackId.orEmpty(), "{}").execute().body()
}
