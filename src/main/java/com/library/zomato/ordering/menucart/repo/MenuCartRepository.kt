package com.library.zomato.ordering.menucart.repo

import com.library.zomato.ordering.data.MenuConfig
import com.library.zomato.ordering.data.UnavailableItemsBottomSheetData
import com.library.zomato.ordering.data.Restaurant
import com.library.zomato.ordering.data.OrderItem
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.library.zomato.ordering.data.RecommendedItemsResponse
import com.library.zomato.ordering.data.SimilarCartEventData
import com.library.zomato.ordering.data.ZMenu
import com.library.zomato.ordering.data.ZMenuInfo
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.data.social.SocialButtonData
import com.library.zomato.ordering.menucart.rv.data.MenuItemDepthData
import com.library.zomato.ordering.menucart.repo.menuInventory.MenuInventoryApi
import com.library.zomato.ordering.menucart.tracking.RecommendCartAddOnTrackHelper
import com.zomato.android.zcommons.refreshAction.data.MenuRefreshPageData
import com.zomato.android.zcommons.uploadManager.UploadManagerCallback
import com.zomato.commons.common.SingleLiveEvent
import com.zomato.commons.network.Resource
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.snippets.SnippetResponseData

/**
 * Repository contract for the menu cart; it also takes upload-manager callbacks and inventory
 * lookups, so one implementation serves all three roles.
 */
interface MenuCartRepository : CartRepository2, UploadManagerCallback, MenuInventoryApi {
    fun addItemToCart(
        position: Int,
        itemId: String,
        variantId: String,
    )

    /**
     * Null when no cart id is known to the implementation.
     */
    fun getCartId(): String?

    fun getCartStateLiveData(): MutableLiveData<Triple<Boolean, Int, Boolean>>

    /**
     * isVariantName picks between the variant's name and the item's name for the same ids.
     */
    fun resolveItemName(
        itemId: String,
        variantId: String,
        isVariantName: Boolean,
    ): String?

    fun setRestaurantId(resId: String?)

    /** The restaurant whose menu and cart this is (0 when unknown). */
    val resId: Int

    /** The last menu answer (null before a load succeeds). */
    val menuInfo: ZMenuInfo?

    /** How the loaded menu checks out (null before a load). */
    val menuConfig: MenuConfig?
        get() = menuInfo?.menuConfig

    /** The cart's items: each item id with its order items. */
    val selectedItems: Map<String, List<OrderItem>>

    /** Every item of the loaded menus by its id (null before a load). */
    val menuMap: Map<String, ZMenuItem>?

    fun getMenuItem(itemId: String): ZMenuItem? = menuMap?.get(itemId)

    /** The restaurant of the loaded menu. */
    val restaurant: Restaurant?

    /** The dishes' social buttons by kind ("share" …) of the loaded menu. */
    fun getSocialButtonMap(): Map<String, SocialButtonData>? = menuInfo?.socialButtonMap

    /** The offer's free items that the cart can take now (shown and in stock); null without any. */
    val freebieItemsPostFilters: List<ZMenuItem>?

    /** The free item to add with the customised one (null: none). */
    fun setShouldAddFreebieItem(item: ZMenuItem?)

    /** Forgets how many free items were added. */
    fun resetFreebieAddCount()

    /** Adds one of [item] to the cart. */
    fun addItem(item: ZMenuItem)

    /** How many items [selectedItems] (item id to its order items) hold. */
    fun getCartItemCount(selectedItems: Map<String, List<OrderItem>>): Int =
        selectedItems.values.flatten().sumOf { it.quantity }

    /** What [selectedItems] cost at the menu's prices. */
    fun getLocalSubtotal(selectedItems: Map<String, List<OrderItem>>): Double =
        selectedItems.values.flatten().sumOf { (menuMap?.get(it.item_id)?.price ?: 0.0) * it.quantity }

    /** What [selectedItems] cost once the offer's free items are taken off. */
    fun getDiscountedSubtotal(selectedItems: Map<String, List<OrderItem>>): Double {
        val freeIds = menuInfo?.freebieItems?.mapNotNull { it.id }?.toSet().orEmpty()
        return getLocalSubtotal(selectedItems.filterKeys { it !in freeIds })
    }

    /** The server's sheet for cart items the menu cannot serve now (null: no such sheet). */
    val unavailableItemsBottomSheetData: UnavailableItemsBottomSheetData?

    /**
     * Drives the value seen through getLoadingLiveData.
     */
    fun setLoading(loading: Boolean)

    fun getLoadingLiveData(): MutableLiveData<Boolean>

    fun getItemQuantity(itemId: String): Int

    fun resetState()

    fun refreshCart()

    fun getCurrentMenuId(): String?

    fun getRecommendedItemIds(
        itemId: String,
        variantId: String,
        forPairingOnly: Boolean,
    ): List<String>?

    fun getMenuItemDepth(
        itemId: String,
        variantId: String,
    ): MenuItemDepthData

    fun onCartUpdated()

    fun isCartEmpty(): Boolean

    fun clearSnippets()

    /**
     * Keys are item ids; values are lists of category indices as strings, in the shape
     * RecommendedItemsCallback builds.
     */
    fun getItemCategoryMap(): HashMap<String, MutableList<String>>

    fun fetchMenuData()

    fun buildSnippetKey(
        checkoutKey: String?,
        cartSnippets: ArrayList<UniversalRvData>?,
    ): String?

    fun resolveVariantName(
        itemId: String,
        variantId: String,
    ): String?

    fun getCartSnippets(): List<UniversalRvData>?

    fun trackCartView()

    fun getAddOnIds(): List<String>?

    fun removeItem(itemId: String)

    fun getExcludedItems(
        itemId: String,
        variantId: String,
    ): List<String>?

    fun setMenuId(id: String?)

    /**
     * The filter is given each item with its menu, which may be null; returning true keeps the
     * item.
     */
    fun setItemFilter(fn: (ZMenuItem, ZMenu?) -> Boolean)

    fun getUniversalRvDataList(): ArrayList<UniversalRvData>

    fun isAddOnEnabled(): Boolean

    fun getMenuInfoLiveData(): LiveData<Resource<ZMenuInfo>>

    fun getSnippetUpdateLD(): MutableLiveData<UniversalRvData?>

    fun dismissDialog()

    fun getItemVariantId(
        itemId: String,
        variantId: String,
    ): String?

    fun getExcludedCategoryIds(
        itemId: String,
        variantId: String,
    ): List<String>?

    fun updateCartItem(
        itemId: String,
        variantId: String?,
        updateText: String?,
    )

    fun setTrackHelper(trackHelper: RecommendCartAddOnTrackHelper)

    fun getSnippetListEvent(): SingleLiveEvent<List<UniversalRvData>>

    fun getItemCount(itemId: String): Int

    /**
     * Same triple shape as getCartStateLiveData, so setting a state here can be observed there.
     */
    fun setCartState(state: Triple<Boolean, Int, Boolean>)

    fun getButtonLiveData(): LiveData<ButtonData?>

    fun getSelectedItemsMap(): HashMap<String?, String?>

    fun getRecommendedItems(): RecommendedItemsResponse?

    fun updateUiSnippet(
        data: UniversalRvData,
        newItemData: SnippetResponseData?,
    )

    fun getMenu(): ZMenu?

    fun onMenuRefresh(pageData: MenuRefreshPageData?)

    fun getTrackHelper(): RecommendCartAddOnTrackHelper

    /**
     * Single-shot event: an observer sees each value once and a later observer does not replay it.
     */
    fun getSimilarCartEvent(): SingleLiveEvent<SimilarCartEventData>

    fun getRestaurantId(): String

    /**
     * Lets callers check for unsent cart changes before they leave or refresh.
     */
    fun hasPendingUpdates(): Boolean

    fun isCartLocked(): Boolean
}
