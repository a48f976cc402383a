/*
 * Turns the menu-cart screen's calls into LiveData events and into calls on the repository that
 * the restaurant's menu and cart share through sharedModel. Building the view model sets the
 * repository's restaurant id. start, onRetry and reloadPage ask the repository for the menu, and
 * the screen reports each load's status back through onStatusChanged. That method posts
 * menuUpdatedEvent and, on a go-to-cart opening, opens the cart expanded. Cart changes go to the
 * repository, and saveCart writes its selected items to the saved-cart store. Every setValue here
 * must run on the main thread.
 */
package com.library.zomato.ordering.menucart.viewmodels

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.TablesTracker
import com.library.zomato.ordering.data.CartOosRecommendationData
import com.library.zomato.ordering.data.CustomizationHelperData
import com.library.zomato.ordering.db.SavedCartIdentifier
import com.library.zomato.ordering.fab.MenuFab
import com.library.zomato.ordering.menucart.gold.data.GoldPlanResult
import com.library.zomato.ordering.menucart.linkeddish.AddedLinkedDishInfoModel
import com.library.zomato.ordering.menucart.models.MenuPageHeaderData
import com.library.zomato.ordering.menucart.repo.CartRepoImpl
import com.library.zomato.ordering.menucart.repo.CartRepository
import com.library.zomato.ordering.menucart.repo.MenuCartRepository
import com.library.zomato.ordering.menucart.repo.MenuCartSharedModelImpl
import com.library.zomato.ordering.menucart.rv.data.cart.CartNextActionData
import com.library.zomato.ordering.utils.ZUtilKT
import com.zomato.android.locationkit.utils.LocationSearchActivityStarterConfig
import com.zomato.android.zcommons.baseClasses.ActivityResultData
import com.zomato.android.zcommons.refreshAction.data.MenuRefreshPageData
import com.zomato.commons.common.EventWrapper
import com.zomato.commons.network.Resource
import com.zomato.crystal.data.InstructionData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData
import kotlinx.coroutines.CoroutineScope

/**
 * The menu-cart screen's view model over what its menu and cart share ([sharedModel]) for the
 * restaurant [resId]: the screen's events, the page's reloads, and the cart kept as the
 * restaurant's saved cart ([saveCart]).
 */
class MenuCartViewModelImpl(val sharedModel: MenuCartSharedModelImpl, val resId: Int) : ViewModel(), MenuCartViewModel {

    /** The floating menu button's current section, with who moved it there (the menu scrolled, a row was tapped …). */
    val selectedFabItemLD = MutableLiveData<Pair<MenuFab.FabListData, String>>()

    /**
     * A section with the same id as the current one is dropped, even when its source differs, so
     * observers see no repeat. Example: "c1" from a scroll, then "c1" from a tap, leaves the first
     * pair in place.
     */
    override fun updateFabList(data: MenuFab.FabListData, source: String) {
        if (selectedFabItemLD.value?.first?.id == data.id) return
        selectedFabItemLD.value = data to source
    }


    /** Makes the screen's view model over [sharedModel] for the restaurant [resId]. */
    class ViewModelFactory(private val sharedModel: MenuCartSharedModelImpl, private val resId: Int) : ViewModelProvider.Factory {
        /**
         * The cast is unchecked: whatever modelClass is asked for, a MenuCartViewModelImpl is
         * returned.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = MenuCartViewModelImpl(sharedModel, resId) as T
    }

    /**
     * Runs once, at construction, so the id is in place before start() fetches the menu; resId 0
     * leaves the repository's current id as it is.
     */
    private val repository = sharedModel.repository.also { if (resId != 0) it.setRestaurantId(resId.toString()) }

    /**
     * No method in this class posts a value to it.
     */
    override val pageHeader = MutableLiveData<MenuPageHeaderData?>()

    /** The menu's recommended tabs, by tab id: each with the list it shows. */
    val recommendedTabs = MutableLiveData<Map<String, MenuFab.FabListData>>(emptyMap())

    /**
     * A null tabId ignores the call.
     */
    override fun updateRecommendedTabs(fabListData: MenuFab.FabListData?, tabId: String?) {
        tabId ?: return
        // Edits a copy and posts it as a new map, so the map an observer already holds never
        // changes in place.
        val tabs = recommendedTabs.value.orEmpty().toMutableMap()
        // Example: from {a: X}, (null, "a") gives {} and then (Y, "b") gives {b: Y}; the value is
        // posted even when nothing changed.
        if (fabListData == null) tabs.remove(tabId) else tabs[tabId] = fabListData
        recommendedTabs.value = tabs
    }

    /**
     * These back the getters below. Each is handed out as read-only LiveData, except
     * activityResultEvent, which the interface returns as MutableLiveData.
     */
    private val actionItemEvent = MutableLiveData<EventWrapper<ActionItemData>>()
    private val activityResultEvent = MutableLiveData<EventWrapper<ActivityResultData>>()
    private val cartNextActionEvent = MutableLiveData<CartNextActionData>()
    private val cartStatusEvent = MutableLiveData<EventWrapper<Resource.Status>>()
    private val cartUpdatedEvent = MutableLiveData<EventWrapper<Any>>()
    private val customizationEvent = MutableLiveData<CustomizationHelperData>()
    private val dismissEvent = MutableLiveData<EventWrapper<Any>>()
    private val genericBottomSheetEvent = MutableLiveData<GenericBottomSheetData?>()
    private val goldPlanResultEvent = MutableLiveData<GoldPlanResult>()
    private val instructionsListEvent = MutableLiveData<EventWrapper<List<InstructionData>>>()
    private val instructionsMapEvent = MutableLiveData<EventWrapper<HashMap<String, InstructionData>>>()
    private val loaderEvent = MutableLiveData<EventWrapper<Any>>()
    private val menuUpdatedEvent = MutableLiveData<EventWrapper<Any>>()
    private val oosRecommendationEvent = MutableLiveData<CartOosRecommendationData>()
    private val resolveActionEvent = MutableLiveData<ActionItemData?>()
    /**
     * Each value is a map with the single key "expanded". onStatusChanged also reads a null value
     * as "the cart was never opened".
     */
    private val openCartEvent = MutableLiveData<HashMap<String, Any?>>()

    /** The status of the menu's last load, as the screen reported it. */
    var lastStatus: Resource.Status? = null
        /**
         * onStatusChanged stores every status it gets here, failures included, not just successes.
         */
        private set

    /**
     * Makes the same repository call as reloadPage(null) and onRetry.
     */
    override fun start() = repository.fetchMenuData()

    override fun onLinkedDishAdded(model: AddedLinkedDishInfoModel) = addLinkedDish(model)

    override fun getRepository(): MenuCartRepository = repository

    /** Adds the linked dish that [model] names (its own item id) to the cart. */
    override fun addLinkedDish(model: AddedLinkedDishInfoModel) {
        // A model with no actual item id adds nothing.
        val itemId = model.getActualItemId() ?: return
        // The same id fills both id arguments, with 0 as the first argument, as onItemsSelected
        // also does.
        repository.addItemToCart(0, itemId, itemId)
    }

    /**
     * No helper is given, so callers get null.
     */
    override fun getHelperInterface(): MenuCartViewModel.HelperInterface? = null

    override fun getActionItemEvent(): LiveData<EventWrapper<ActionItemData>> = actionItemEvent
    override fun getActivityResultEvent(): MutableLiveData<EventWrapper<ActivityResultData>> = activityResultEvent
    override fun getCartNextActionEvent(): LiveData<CartNextActionData> = cartNextActionEvent
    override fun getCartStatusEvent(): LiveData<EventWrapper<Resource.Status>> = cartStatusEvent
    override fun getCartUpdatedEvent(): LiveData<EventWrapper<Any>> = cartUpdatedEvent
    override fun getCustomizationEvent(): LiveData<CustomizationHelperData> = customizationEvent
    override fun getDismissEvent(): LiveData<EventWrapper<Any>> = dismissEvent
    override fun getGenericBottomSheetEvent(): LiveData<GenericBottomSheetData?> = genericBottomSheetEvent
    override fun getGoldPlanResultEvent(): LiveData<GoldPlanResult> = goldPlanResultEvent
    override fun getInstructionsListEvent(): LiveData<EventWrapper<List<InstructionData>>> = instructionsListEvent
    override fun getInstructionsMapEvent(): LiveData<EventWrapper<HashMap<String, InstructionData>>> = instructionsMapEvent
    override fun getLoaderEvent(): LiveData<EventWrapper<Any>> = loaderEvent
    override fun getMenuUpdatedEvent(): LiveData<EventWrapper<Any>> = menuUpdatedEvent

    override fun handleSectionSelection(itemId: String, categoryId: String) {
        // The tab is set before the event is posted, so observers reading activeTabId see the new
        // category. The event carries the item id string, while other posts to menuUpdatedEvent
        // carry a status or the favourites map, so observers must check its type.
        repository.activeTabId = categoryId
        menuUpdatedEvent.value = EventWrapper(itemId)
    }
    override fun getOosRecommendationEvent(): LiveData<CartOosRecommendationData> = oosRecommendationEvent
    override fun getResolveActionEvent(): LiveData<ActionItemData?> = resolveActionEvent
    override fun getOpenCartEvent(): LiveData<HashMap<String, Any?>> = openCartEvent

    /** The cart opens; the tap's time is kept as the view-cart click the cart's load is reported from. */
    override fun openCart(expanded: Boolean) {
        // setValue calls active observers at once, so the timestamp is set before any of them can
        // react to the event.
        cartRepo.viewCartClickTimestamp = System.currentTimeMillis()
        openCartEvent.value = hashMapOf("expanded" to expanded)
    }

    override val cartRepo: CartRepoImpl
        get() = sharedModel.cartRepo

    override fun getCartRepository(): CartRepository? = repository.cartRepository
    override fun getCoroutineScope(): CoroutineScope = viewModelScope
    /**
     * No location search, no page bundle, no gold saving and no membership are reported by this
     * class.
     */
    override fun getLocationSearchConfig(): LocationSearchActivityStarterConfig? = null
    override fun getPageBundle(): Bundle? = null

    override fun getProSaveAmount(): Double? = null
    override fun isProMembershipAdded(): Boolean = false

    override fun onActivityResult(result: ActivityResultData) {
        activityResultEvent.value = EventWrapper(result)
    }

    override fun onGoldPlanResult(result: GoldPlanResult) {
        goldPlanResultEvent.value = result
    }

    override fun onInstructionsUpdated(instructionsMap: HashMap<String, InstructionData>) {
        // The map is posted first. The list is a copy of its values, in the HashMap's iteration
        // order, not the order of insertion.
        instructionsMapEvent.value = EventWrapper(instructionsMap)
        instructionsListEvent.value = EventWrapper(ArrayList(instructionsMap.values))
    }

    override fun onItemsSelected(items: ArrayList<*>?) {
        // A null list and any entries that are not strings are skipped; each string is added as an
        // item id, one call each. Example: ["a", 3, "a"] makes two add calls for "a".
        items?.filterIsInstance<String>()?.forEach { repository.addItemToCart(0, it, it) }
    }

    override fun onOverlaysClosed(refreshMenu: Boolean) {
        // With false, nothing happens.
        if (refreshMenu) reloadPage(null)
    }

    override fun onRetry() = reloadPage(null)

    /**
     * Does nothing, so setSearchQuery(query, true) only stores the text.
     */
    override fun loadMenuSearchContent(position: Int, query: String) = Unit

    /** The menu's search text, as last set. */
    val searchQuery = MutableLiveData<String>()

    override fun setSearchQuery(query: String, search: Boolean) {
        searchQuery.value = query
        // The search is asked for at position 0.
        if (search) loadMenuSearchContent(0, query)
    }

    override fun onStatusChanged(status: Resource.Status) {
        lastStatus = status
        // Statuses other than SUCCESS are only recorded.
        if (status != Resource.Status.SUCCESS) return
        menuUpdatedEvent.value = EventWrapper(status)
        // This opens the cart once at most. A later success, for example after a retry, finds
        // openCartEvent already set and skips it; so does any success after openCart has run.
        if (sharedModel.initModel.goToCart && openCartEvent.value == null) openCartEvent.value = hashMapOf("expanded" to true)
    }

    override fun refreshCart() {
        repository.refreshCart()
        // The event carries Unit, so observers learn only that a refresh was asked for.
        cartUpdatedEvent.value = EventWrapper(Unit)
    }

    override fun reloadPage(refreshPageData: MenuRefreshPageData?) {
        // Without data the whole menu is fetched again; with data the repository refreshes from
        // the server's params.
        if (refreshPageData == null) repository.fetchMenuData() else repository.onMenuRefresh(refreshPageData)
    }

    override fun resolveAction(actionItemData: ActionItemData?) {
        resolveActionEvent.value = actionItemData
    }

    /** Keeps the cart's items (item id to quantity) as the restaurant's saved cart; an empty cart removes it. */
    override fun saveCart() {
        // Both branches use the same O2_CART key, so they act on the same stored entry.
        val identifier = SavedCartIdentifier.O2_CART
        if (repository.isCartEmpty()) {
            ZUtilKT.removeCartForRes(repository.resId, identifier)
        } else {
            // Quantities are summed per item id across its order items. Example: two order items
            // of "42" with quantities 1 and 2 save "42" to 3.
            val items = repository.selectedItems.mapValues { (_, orderItems) -> orderItems.sumOf { it.quantity } }
            ZUtilKT.saveCart(repository.resId, mapOf("items" to items), identifier)
        }
    }

    /**
     * The screen never closes on this view model's account.
     */
    override fun shouldFinish(): Boolean = false

    /** Tells the tracker that the user left the restaurant's menu from [dropOffPage]. */
    /** How many dishes of each category (by id) the user made favourites. */
    val favoriteCategoryCounts = HashMap<String, Int>()

    /** [count] dishes of the category [catId] were added to ([isAdded]) or taken from the favourites: the menu is drawn again. */
    override fun updateFavoriteCategory(count: Int, catId: String?, isAdded: Boolean) {
        // A null category is ignored.
        val id = catId ?: return
        val total = (favoriteCategoryCounts[id] ?: 0) + if (isAdded) count else -count
        // Only positive counts are kept; zero or below removes the key. Example: "c" at 2, then
        // (3, "c", false) gives -1, and "c" is removed.
        if (total > 0) favoriteCategoryCounts[id] = total else favoriteCategoryCounts.remove(id)
        // The posted value is the live map, not a copy, so later updates change what observers
        // already hold.
        menuUpdatedEvent.value = EventWrapper(favoriteCategoryCounts)
    }

    override fun trackMenuDropOff(dropOffPage: String) {
        Jumbo.trackEvent(TablesTracker.Builder().apply {
            eventName = "menu_drop_off"
            // Inside apply, resId is the builder's field, not this view model's; its value is read
            // from the repository.
            resId = repository.resId.toString()
            var1 = dropOffPage
        }.build())
    }
}
