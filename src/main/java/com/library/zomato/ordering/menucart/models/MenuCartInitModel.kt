package com.library.zomato.ordering.menucart.models

import com.library.zomato.ordering.action.OpenCartActionData
import com.library.zomato.ordering.data.Order
import com.library.zomato.ordering.db.SavedCartIdentifier
import com.library.zomato.ordering.menucart.repo.CartInitDataProvider
import java.io.Serializable
import payments.zomato.paymentkit.models.PaymentInstrument

/**
 * What the menu and cart are opened for: the restaurant [resId], how the order comes
 * ([orderType], [deliveryFlowType]), where the screen was opened from and with what params, whether
 * it goes straight to the cart ([goToCart]), and how the cart shows ([cartConfigMode]).
 */
class MenuCartInitModel(
    override val resId: Int = 0,
    val orderType: OrderType = OrderType.DELIVERY,
    val isPreAddress: Boolean = false,
    val vendorId: Int = 0,
    val eventId: Int = 0,
    val interactionSource: String = "init_source_deeplink",
    val isBottomSheetMode: Boolean = false,
    val restaurantContext: Boolean = false,
    val isNewOrder: Boolean = true,
    val isPickup: Boolean = false,
    val hasPickupKey: Boolean = false,
    val availableOrder: Order? = null,
    val extraData: String? = null,
    val postbackParams: String? = null,
    val goToCart: Boolean = false,
    val currency: String? = null,
    val currencyCode: String? = null,
    val currencySuffix: Boolean = true,
    val deliveryFlowType: DeliveryFlowType = DeliveryFlowType.DEFAULT,
    override val countryId: Int = 0,
    val scrollItemId: String? = null,
    val queryParams: HashMap<String, String>? = null,
    val queryParamsMap: Map<*, *>? = null,
    val deeplinkParams: String? = null,
    val orderId: String? = null,
    @JvmField val cartConfigMode: String? = null,
    val postBodyParams: String? = null,
    val sourceSnippetId: String? = null,
    val openCartActionData: OpenCartActionData? = null,
    val interactiveSnippetsStates: String? = null,
    /** Whether the menu was opened to pay with Zomato Pay (its cart is the Zomato Pay cart). */
    val zPayFlow: Boolean = false,
    /** The curation the menu was opened with (a filtered set of its dishes); null: the whole menu. */
    val curatorModel: MenuCuratorModel? = null,
    /** Whether the menu is a grocery store's (it loads under the grocery shimmer). */
    val groceryFlow: Boolean = false,
    /** Whether the page loads under the shimmer of its header. */
    val headerShimmerFlow: Boolean = false,
    /** The kind of menu, e.g. "packages"; null: the usual menu. */
    @JvmField val menuType: String? = null,
    /** Further values the opener passes, e.g. "shimmer_type" (which loading shimmer shows: "v2", "v3", "v4", "everyday"). */
    val extras: HashMap<String, String>? = null
) : Serializable, CartInitDataProvider {
    /** The cart page of the menu is opened with the restaurant that its menu loads; the model names only its id. */
    override val restaurant: CartInitDataProvider.Restaurant?
        get() = null

    /** The menu's cart is the ordinary delivery (O2) saved cart. */
    override val cartIdentifier: SavedCartIdentifier?
        get() = SavedCartIdentifier.O2_CART

    /** The service the order's payment is made for: the order type's mode ("delivery", "pickup"). */
    override val serviceType: String?
        get() = orderType.deliveryModePickup

    /** No payment is chosen when the menu opens: the cart's payment kit picks one. */
    override val paymentDataProvider: CartInitDataProvider.PaymentDataProvider
        get() = NO_PAYMENT_CHOSEN

    fun isZPayFlow(): Boolean = zPayFlow

    fun isGroceryFlow(): Boolean = groceryFlow

    fun isHeaderShimmerFlow(): Boolean = headerShimmerFlow

    fun getMenuType(): String? = menuType

    /** Whether the model names a restaurant (a blank model waits for the page to fill it). */
    fun isInitialized(): Boolean = resId != 0

    /** How the cart shows: "bottom_sheet" as a sheet, else as a full page. */
    fun getCartConfigMode(): String? = cartConfigMode

    companion object {
        private val NO_PAYMENT_CHOSEN = object : CartInitDataProvider.PaymentDataProvider {
            override val paymentInstrument: PaymentInstrument? = null
        }
    }
}
