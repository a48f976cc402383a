package com.library.zomato.ordering.menucart.repo

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.TablesTracker
import com.library.zomato.ordering.data.MenuFilter
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.data.Restaurant
import com.library.zomato.ordering.data.UnavailableItemsBottomSheetData
import com.library.zomato.ordering.data.RecommendedItemsResponse
import com.library.zomato.ordering.data.SimilarCartEventData
import com.library.zomato.ordering.data.ZMenu
import com.library.zomato.ordering.data.ZMenuInfo
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.data.ZMenuGroup
import com.application.zomato.R
import com.library.zomato.ordering.menucart.linkeddish.LinkedDishHelper
import com.library.zomato.ordering.menucart.models.MenuCuratorModel
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.library.zomato.ordering.menucart.models.MenuCartInitModel
import com.library.zomato.ordering.menucart.repo.menuInventory.InventoryApiService
import com.library.zomato.ordering.menucart.repo.menuInventory.InventoryItemDTO
import com.library.zomato.ordering.menucart.repo.menuInventory.MenuInventoryDataSource
import com.library.zomato.ordering.menucart.repo.menuInventory.MenuInventoryRequest
import com.library.zomato.ordering.menucart.rv.data.MenuItemData
import com.library.zomato.ordering.menucart.rv.data.MenuItemDepthData
import com.library.zomato.ordering.menucart.tracking.RecommendCartAddOnTrackHelper
import com.zomato.android.zcommons.refreshAction.data.MenuRefreshPageData
import com.zomato.commons.common.SingleLiveEvent
import com.zomato.commons.network.Resource
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.snippets.SnippetResponseData
import kotlinx.coroutines.CoroutineScope
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.UUID

/**
 * The menu's repository: the restaurant it is opened for, its menus loaded from the server
 * ([fetchMenuData]), the items added from it, and the recommended items that the server sent.
 */
class MenuRepoImpl(val initModel: MenuCartInitModel? = null) : MenuCartRepository, MenuCustomisationRepository {
    /** The last recommended-items answer (null once an answer came without a body). */
    var recommendedItemsResponse: RecommendedItemsResponse? = null

    /** The cart that the menu feeds, once there is one. */
    var cartRepository: CartRepository? = null

    /** The curation the menu was opened with (null: the whole menu). */
    val curatorModel: MenuCuratorModel?
        get() = initModel?.curatorModel

    /** The last menu load's answer. */
    override var menuInfo: ZMenuInfo? = null

    /** The menu's filters, from the last load. */
    val menuFilter: MenuFilter?
        get() = menuInfo?.menuFilter

    /** The cart's lines by item id: the cart repository's selection once there is one, else the menu's own. */
    private val ownSelection = LinkedHashMap<String, MutableList<OrderItem>>()
    private val selection: MutableMap<String, MutableList<OrderItem>>
        get() = cartRepository?.selectedItems ?: ownSelection
    /** The variant last added of each item. */
    private val selectedVariants = HashMap<String?, String?>()
    /** Text the user wrote for a cart item (by item and variant id). */
    val cartItemTexts = HashMap<String, String?>()

    private var restaurantId: String = initModel?.resId?.toString() ?: "0"
    private var menuId: String? = null

    /** The id of the menu tab on screen (null before a tab shows). */
    var activeTabId: String? = null
    private var itemFilter: ((ZMenuItem, ZMenu?) -> Boolean)? = null
    private var itemCategoryMap = HashMap<String, MutableList<String>>()
    private var trackHelper = RecommendCartAddOnTrackHelper()
    private var pendingUpdates = false
    private val cartSnippets = ArrayList<UniversalRvData>()

    private val menuInfoLiveData = MutableLiveData<Resource<ZMenuInfo>>()
    private val loadingLiveData = MutableLiveData<Boolean>()
    private val cartStateLiveData = MutableLiveData<Triple<Boolean, Int, Boolean>>()
    private val snippetUpdateLD = MutableLiveData<UniversalRvData?>()
    private val snippetListEvent = SingleLiveEvent<List<UniversalRvData>>()
    private val similarCartEvent = SingleLiveEvent<SimilarCartEventData>()
    private val buttonLiveData = MutableLiveData<ButtonData?>()
    /** Fires when a dialog that the repository opened should close. */
    val dismissDialogEvent = SingleLiveEvent<Void?>()

    private val inventory: MenuInventoryDataSource by lazy {
        MenuInventoryDataSource.getInstance(RetrofitHelper.createService(InventoryApiService::class.java, "Zomato"))
    }

    /**
     * Adds one of the item [itemId] (from the menu row at [position], in its variant [variantId]: the
     * customisation's picked choice ids, comma-joined) to its cart line of the same choices, or to a
     * new line, named and priced as the menu has it (the name stays should the item leave the menu).
     */
    override fun addItemToCart(position: Int, itemId: String, variantId: String) {
        val item = findItem(itemId)
        val picked = variantId.split(',').toSet()
        val choices = item?.groups.orEmpty().flatMap { it.items.orEmpty() }.filter { it.id in picked }
        val lines = selection.getOrPut(itemId) { ArrayList() }
        val line = lines.firstOrNull { line -> line.choices.orEmpty().map { it.id } == choices.map { it.id } } ?: OrderItem().also {
            it.item_id = itemId
            it.item_name = item?.name
            it.uuid = UUID.randomUUID().toString()
            it.choices = choices.map { choice -> OrderItem.Choice(choice.id, choice.name) }
            it.unitCost = (item?.price ?: 0.0) + choices.sumOf { choice -> choice.price }
            lines.add(it)
        }
        line.quantity++
        selectedVariants[itemId] = variantId
        onCartUpdated()
    }

    override fun getItemQuantity(itemId: String): Int = selection[itemId].orEmpty().sumOf { it.quantity }

    /** The free item to add with the next customised one, and how many free items were added. */
    var freebieToAdd: ZMenuItem? = null
        private set
    var freebieAddCount = 0
        private set

    override val freebieItemsPostFilters: List<ZMenuItem>?
        get() = menuInfo?.freebieItems?.filter { it.isVisible && it.itemState != "out_of_stock" && itemFilter?.invoke(it, null) != false }

    override fun setShouldAddFreebieItem(item: ZMenuItem?) {
        freebieToAdd = item
    }

    override fun resetFreebieAddCount() {
        freebieAddCount = 0
    }

    override fun addItem(item: ZMenuItem) {
        val id = item.id ?: return
        addItemToCart(0, id, id)
        if (item === freebieToAdd) freebieAddCount++
    }

    /** Takes one of [itemId] out of its last cart line (a line, and an item, left with none go). */
    override fun removeItem(itemId: String) {
        val lines = selection[itemId] ?: return onCartUpdated()
        lines.lastOrNull { it.quantity > 0 }?.let { it.quantity-- }
        lines.removeAll { it.quantity <= 0 }
        if (lines.isEmpty()) {
            selection.remove(itemId)
            selectedVariants.remove(itemId)
        }
        onCartUpdated()
    }

    /** Loads the restaurant's menus; the answer (or the failure) comes through [getMenuInfoLiveData]. */
    override fun fetchMenuData() = load(null)

    override fun onMenuRefresh(pageData: MenuRefreshPageData?) = load(pageData?.postbackParams)

    private fun load(postbackParams: String?) {
        setLoading(true)
        menuInfoLiveData.postValue(Resource.loading(menuInfo))
        RetrofitHelper.createService(MenuApiService::class.java, "Zomato").getMenu(restaurantId, postbackParams)
            .enqueue(object : Callback<ZMenuInfo> {
                override fun onResponse(call: Call<ZMenuInfo>, response: Response<ZMenuInfo>) {
                    val body = response.body()
                    if (response.isSuccessful && body != null) {
                        menuInfo = body
                        if (menuId == null) menuId = body.allMenus.firstOrNull()?.id
                        menuInfoLiveData.postValue(Resource.success(body))
                    } else {
                        menuInfoLiveData.postValue(Resource.error(response.message(), menuInfo))
                    }
                    setLoading(false)
                }

                override fun onFailure(call: Call<ZMenuInfo>, t: Throwable) {
                    menuInfoLiveData.postValue(Resource.error(t.message, menuInfo))
                    setLoading(false)
                }
            })
    }

    override fun getMenuInfoLiveData(): LiveData<Resource<ZMenuInfo>> = menuInfoLiveData

    override fun getMenu(): ZMenu? = menuInfo?.allMenus?.let { menus -> menus.firstOrNull { it.id == menuId } ?: menus.firstOrNull() }

    override fun getCurrentMenuId(): String? = menuId

    override fun setMenuId(id: String?) {
        menuId = id
    }

    override val resId: Int
        get() = restaurantId.toIntOrNull() ?: 0

    override fun setRestaurantId(resId: String?) {
        restaurantId = resId ?: "0"
    }

    override fun getRestaurantId(): String = restaurantId

    override fun getCartId(): String? = menuInfo?.cartId

    override fun setLoading(loading: Boolean) = loadingLiveData.postValue(loading)

    override fun getLoadingLiveData(): MutableLiveData<Boolean> = loadingLiveData

    /** The linked dishes added along with other dishes. */
    @get:JvmName("linkedDishHelperLazy") private val linkedDishHelper by lazy { LinkedDishHelper(this) }

    fun getLinkedDishHelper(): LinkedDishHelper = linkedDishHelper

    /** How many of [itemId] the cart of [selectedItems] holds. */
    fun getTotalItemCountInCart(itemId: String?, selectedItems: Map<String, List<OrderItem>>): Int =
        selectedItems[itemId].orEmpty().sumOf { it.quantity }

    /** The cart's lines, each item's under its item id (the cart repository's selection, once there is one). */
    override val selectedItems: Map<String, List<OrderItem>>
        get() = selection

    override val menuMap: Map<String, ZMenuItem>?
        get() = menuInfo?.allMenus?.flatMap { it.items.orEmpty() }?.mapNotNull { item -> item.id?.let { it to item } }?.toMap()

    override val restaurant: Restaurant?
        get() = menuInfo?.restaurant

    override val unavailableItemsBottomSheetData: UnavailableItemsBottomSheetData?
        get() = menuInfo?.unavailableItemsBottomSheetData

    /** The choices picked on the customisation sheet that is open: group id to the chosen items' ids. */
    val selectedChoices = LinkedHashMap<String, MutableSet<String>>()

    override fun getMenuItem(itemId: String): ZMenuItem? = findItem(itemId)

    override val topSnippets = MutableLiveData<List<SnippetResponseData>?>()
    override val bottomSnippets = MutableLiveData<List<SnippetResponseData>?>()

    override fun getMaxQuantityReachedAction(limitType: String, itemId: String?): ActionItemData? =
        if (limitType == "global") menuInfo?.cartMaxQuantityReachedAction else itemId?.let { findItem(it) }?.maxQuantityReachedAction

    override fun shouldShowDescriptionInCustomizationHeader(): Boolean = menuInfo?.showDescriptionInCustomisationHeader == true

    /** Valid when the choices picked in [group] are at least its min and (with a max) at most its max. */
    override fun validateMenuGroup(group: ZMenuGroup): MenuCustomisationRepository.GroupValidation {
        val count = selectedChoices[group.id].orEmpty().size
        return when {
            count < group.min -> MenuCustomisationRepository.GroupValidation(false,
                ResourceUtils.getString(R.string.customisation_choose_at_least, group.min, group.name.orEmpty()))
            group.max in 1 until count -> MenuCustomisationRepository.GroupValidation(false,
                ResourceUtils.getString(R.string.customisation_choose_at_most, group.max, group.name.orEmpty()))
            else -> MenuCustomisationRepository.GroupValidation(true)
        }
    }

    /** Whether the menu's group [sectionId] has its choices (a group the menu does not have needs none). */
    override fun isSectionValid(sectionId: String): Boolean {
        val group = menuMap?.values?.asSequence()?.flatMap { it.groups.orEmpty().asSequence() }?.firstOrNull { it.id == sectionId }
        return group == null || validateMenuGroup(group).isValid
    }

    /** The menu item [itemId] from any of the menus. */
    private fun findItem(itemId: String): ZMenuItem? =
        menuInfo?.allMenus?.asSequence()?.flatMap { it.items.orEmpty().asSequence() }?.firstOrNull { it.id == itemId }

    private fun findVariant(itemId: String, variantId: String): ZMenuItem? = findItem(itemId)?.variants?.firstOrNull { it.id == variantId }

    override fun resolveItemName(itemId: String, variantId: String, isVariantName: Boolean): String? =
        if (isVariantName) resolveVariantName(itemId, variantId) else findItem(itemId)?.name

    override fun resolveVariantName(itemId: String, variantId: String): String? = findVariant(itemId, variantId)?.name

    /** [variantId] when the item has that variant, else its first variant's id (null for an item without variants). */
    override fun getItemVariantId(itemId: String, variantId: String): String? {
        val variants = findItem(itemId)?.variants ?: return null
        return (variants.firstOrNull { it.id == variantId } ?: variants.firstOrNull())?.id
    }

    override fun getMenuItemDepth(itemId: String, variantId: String): MenuItemDepthData {
        menuInfo?.allMenus?.forEach { menu ->
            val position = menu.items.orEmpty().indexOfFirst { it.id == itemId }
            if (position >= 0) return MenuItemDepthData(menu.id, position)
        }
        return MenuItemDepthData(null, -1)
    }

    /** The items recommended with [itemId] less those it excludes; [forPairingOnly] keeps only those not yet in the cart. */
    override fun getRecommendedItemIds(itemId: String, variantId: String, forPairingOnly: Boolean): List<String>? {
        val excluded = getExcludedItems(itemId, variantId).orEmpty()
        return findItem(itemId)?.recommendedItemIds?.filter { it !in excluded && (!forPairingOnly || getItemQuantity(it) == 0) }
    }

    override fun getItemCategoryMap(): HashMap<String, MutableList<String>> = itemCategoryMap

    fun setItemCategoryHashMap(itemCategoryHashMap: HashMap<String, MutableList<String>>) {
        itemCategoryMap = itemCategoryHashMap
    }

    override fun getExcludedCategoryIds(itemId: String, variantId: String): List<String>? = itemCategoryMap[itemId]

    /** The other items that share an exclusion category with [itemId]. */
    override fun getExcludedItems(itemId: String, variantId: String): List<String>? {
        val categories = itemCategoryMap[itemId] ?: return null
        return itemCategoryMap.filter { (id, itemCategories) -> id != itemId && itemCategories.any { it in categories } }.keys.toList()
    }

    /** The items recommended with those in the cart, not in it yet. */
    override fun getAddOnIds(): List<String>? =
        selection.keys.flatMap { findItem(it)?.recommendedItemIds.orEmpty() }.distinct().filter { getItemQuantity(it) == 0 }

    override fun isAddOnEnabled(): Boolean = !getAddOnIds().isNullOrEmpty()

    override fun getRecommendedItems(): RecommendedItemsResponse? = recommendedItemsResponse

    override fun setItemFilter(fn: (ZMenuItem, ZMenu?) -> Boolean) {
        itemFilter = fn
    }

    /** The rows of the current menu: its visible items that pass the item filter. */
    override fun getUniversalRvDataList(): ArrayList<UniversalRvData> {
        val menu = getMenu()
        val rows = ArrayList<UniversalRvData>()
        menu?.items?.filter { it.isVisible && itemFilter?.invoke(it, menu) != false }?.forEach { rows.add(MenuItemData(it.id, menu.id)) }
        return rows
    }

    override fun isCartEmpty(): Boolean = getCartItemCount(selection) == 0

    /** All added of [itemId], whatever the variant. */
    override fun getItemCount(itemId: String): Int = getItemQuantity(itemId)

    override fun getSelectedItemsMap(): HashMap<String?, String?> = selectedVariants

    override fun updateCartItem(itemId: String, variantId: String?, updateText: String?) {
        cartItemTexts["$itemId:${variantId.orEmpty()}"] = updateText
        onCartUpdated()
    }

    override fun onCartUpdated() {
        pendingUpdates = true
        refreshCart()
    }

    /** Posts the cart's state (shown, item count, locked) and its button from the items added. */
    override fun refreshCart() {
        val count = getCartItemCount(selection)
        cartStateLiveData.postValue(Triple(count > 0, count, isCartLocked()))
        buttonLiveData.postValue(if (count > 0) ButtonData(text = count.toString()) else null)
    }

    override fun getCartStateLiveData(): MutableLiveData<Triple<Boolean, Int, Boolean>> = cartStateLiveData

    override fun setCartState(state: Triple<Boolean, Int, Boolean>) {
        cartStateLiveData.value = state
    }

    override fun isCartLocked(): Boolean = cartStateLiveData.value?.third == true

    override fun getButtonLiveData(): LiveData<ButtonData?> = buttonLiveData

    override fun hasPendingUpdates(): Boolean = pendingUpdates

    override fun resetState() {
        selection.clear()
        selectedVariants.clear()
        cartItemTexts.clear()
        pendingUpdates = false
        refreshCart()
    }

    override fun getCartSnippets(): List<UniversalRvData>? = cartSnippets

    override fun clearSnippets() {
        cartSnippets.clear()
        snippetListEvent.postValue(emptyList())
    }

    /** The cart snippets' key: the checkout key and each snippet's kind, in order. */
    override fun buildSnippetKey(checkoutKey: String?, cartSnippets: ArrayList<UniversalRvData>?): String? =
        checkoutKey?.let { key -> (listOf(key) + cartSnippets.orEmpty().map { it.javaClass.simpleName }).joinToString("_") }

    /** Puts [data] in place of the cart snippet that shows [newItemData]'s snippet, and tells the snippet's observers. */
    override fun updateUiSnippet(data: UniversalRvData, newItemData: SnippetResponseData?) {
        val index = cartSnippets.indexOfFirst { it === newItemData?.snippetData }
        if (index >= 0) cartSnippets[index] = data
        snippetUpdateLD.postValue(data)
    }

    override fun getSnippetUpdateLD(): MutableLiveData<UniversalRvData?> = snippetUpdateLD

    override fun getSnippetListEvent(): SingleLiveEvent<List<UniversalRvData>> = snippetListEvent

    override fun getSimilarCartEvent(): SingleLiveEvent<SimilarCartEventData> = similarCartEvent

    override fun dismissDialog() = dismissDialogEvent.postValue(null)

    override fun trackCartView() {
        Jumbo.trackEvent(TablesTracker.Builder().apply {
            eventName = "cart_viewed"
            resId = restaurantId
        }.build())
    }

    override fun setTrackHelper(trackHelper: RecommendCartAddOnTrackHelper) {
        this.trackHelper = trackHelper
    }

    override fun getTrackHelper(): RecommendCartAddOnTrackHelper = trackHelper

    /** A finished upload (a photo of the menu) that the server took reloads the menu. */
    override fun onFinish(requestType: Int, success: Boolean, message: String?) {
        if (success) fetchMenuData()
    }

    override fun fetchInventoryDetailsForItemId(coroutineScope: CoroutineScope, itemId: String, menuInventoryRequest: MenuInventoryRequest) =
        inventory.fetchInventoryDetailsForItemId(coroutineScope, itemId, menuInventoryRequest)

    override fun getInventoryLiveData(): LiveData<List<InventoryItemDTO>?> = inventory.getInventoryLiveData()
}
