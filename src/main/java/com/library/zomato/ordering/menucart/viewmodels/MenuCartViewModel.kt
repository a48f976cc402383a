package com.library.zomato.ordering.menucart.viewmodels

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.library.zomato.ordering.data.CartOosRecommendationData
import com.library.zomato.ordering.data.CustomizationHelperData
import com.library.zomato.ordering.fab.MenuFab
import com.library.zomato.ordering.menucart.gold.data.GoldPlanResult
import com.library.zomato.ordering.menucart.models.MenuPageHeaderData
import com.library.zomato.ordering.menucart.repo.CartRepoImpl
import com.library.zomato.ordering.menucart.repo.CartRepository
import com.library.zomato.ordering.menucart.repo.MenuCartRepository
import com.library.zomato.ordering.menucart.rv.data.cart.CartNextActionData
import com.zomato.android.locationkit.utils.LocationSearchActivityStarterConfig
import com.zomato.android.zcommons.baseClasses.ActivityResultData
import com.zomato.android.zcommons.refreshAction.data.MenuRefreshPageData
import com.zomato.commons.common.EventWrapper
import com.zomato.commons.network.Resource
import com.zomato.crystal.data.InstructionData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData
import kotlinx.coroutines.CoroutineScope

import com.library.zomato.ordering.menucart.linkeddish.AddedLinkedDishInfoModel

/** The menu and cart's state as the menu's pages change it. */
interface MenuCartViewModel {
    /** The restaurant page's header, once loaded. */
    val pageHeader: LiveData<MenuPageHeaderData?>

    /** Starts the page's loading (the screen posts it once its views are up). */
    fun start()

    fun onLinkedDishAdded(model: AddedLinkedDishInfoModel)

    /** The floating menu button's list now has [data] (a section of the menu) as its current row; [source] names who moved it. */
    fun updateFabList(data: MenuFab.FabListData, source: String)

    /** The repository of the restaurant's menu and cart. */
    fun getRepository(): MenuCartRepository?

    /** Adds the dish that [model] names to the cart. */
    fun addLinkedDish(model: AddedLinkedDishInfoModel)

    /** Which rows of the menu's lists a cart change touches. */
    fun getHelperInterface(): HelperInterface?

    /** The menu-cart screen's events, as the screen observes them. */
    fun getActionItemEvent(): LiveData<EventWrapper<ActionItemData>>?
    fun getActivityResultEvent(): MutableLiveData<EventWrapper<ActivityResultData>>?
    fun getCartNextActionEvent(): LiveData<CartNextActionData>
    fun getCartStatusEvent(): LiveData<EventWrapper<Resource.Status>>?
    fun getCartUpdatedEvent(): LiveData<EventWrapper<Any>>?
    fun getCustomizationEvent(): LiveData<CustomizationHelperData>
    fun getDismissEvent(): LiveData<EventWrapper<Any>>?
    fun getGenericBottomSheetEvent(): LiveData<GenericBottomSheetData?>
    fun getGoldPlanResultEvent(): LiveData<GoldPlanResult>
    fun getInstructionsListEvent(): LiveData<EventWrapper<List<InstructionData>>>?
    fun getInstructionsMapEvent(): LiveData<EventWrapper<HashMap<String, InstructionData>>>?
    fun getLoaderEvent(): LiveData<EventWrapper<Any>>?
    fun getMenuUpdatedEvent(): LiveData<EventWrapper<Any>>?

    /** The dish [itemId] of the menu's category [categoryId] was picked to show: the menu turns to that category. */
    fun handleSectionSelection(itemId: String, categoryId: String)
    fun getOosRecommendationEvent(): LiveData<CartOosRecommendationData>
    fun getResolveActionEvent(): LiveData<ActionItemData?>
    /** Opens the cart (its "expanded" flag): once, after the first load, when the screen was opened with go_to_cart, and at each [openCart]. */
    fun getOpenCartEvent(): LiveData<HashMap<String, Any?>>

    /** The cart was asked for (the menu's cart button): it opens, [expanded] or not. */
    fun openCart(expanded: Boolean)

    /** The cart's repository that the menu and the cart pages share. */
    val cartRepo: CartRepoImpl

    /** The cart's repository, the scope of the screen's work, the location search to open and the page to open. */
    fun getCartRepository(): CartRepository?
    fun getCoroutineScope(): CoroutineScope?
    fun getLocationSearchConfig(): LocationSearchActivityStarterConfig?
    fun getPageBundle(): Bundle?

    /** What the gold plan saves on the order, and whether a membership is in the cart. */
    fun getProSaveAmount(): Double?
    fun isProMembershipAdded(): Boolean

    fun onActivityResult(result: ActivityResultData)
    fun onGoldPlanResult(result: GoldPlanResult)
    fun onInstructionsUpdated(instructionsMap: HashMap<String, InstructionData>)
    /** The items chosen in a sheet. */
    fun onItemsSelected(items: ArrayList<*>?)
    /** The menu's overlays closed; the menu loads again when [refreshMenu]. */
    fun onOverlaysClosed(refreshMenu: Boolean)
    fun onRetry()
    /** Loads the menu's search results for [query]; [position] is the search's list position (tab) asking. */
    fun loadMenuSearchContent(position: Int, query: String)
    /** Sets the menu's search text to [query]; with [search] its results load too. */
    fun setSearchQuery(query: String, search: Boolean)
    fun onStatusChanged(status: Resource.Status)
    fun refreshCart()

    /** The menu's recommended tab [tabId] now lists [fabListData] (null: the tab has none). */
    fun updateRecommendedTabs(fabListData: MenuFab.FabListData?, tabId: String?)
    /** Loads the page again, with [refreshPageData]'s params when a server action gave some. */
    fun reloadPage(refreshPageData: MenuRefreshPageData?)
    fun resolveAction(actionItemData: ActionItemData?)
    /** Keeps the cart (as the restaurant's saved cart). */
    fun saveCart()
    /** Whether the screen closes (its page is done). */
    fun shouldFinish(): Boolean
    /** [count] dishes of the category [catId] were added to ([isAdded]) or taken from the user's favourites. */
    fun updateFavoriteCategory(count: Int, catId: String?, isAdded: Boolean)
    /** The user left the menu from [dropOffPage]. */
    fun trackMenuDropOff(dropOffPage: String)

    /** Tells, for a cart change [payload], whether a row is redrawn or taken out. */
    interface HelperInterface {
        fun shouldUpdateItem(item: UniversalRvData, payload: Any): Boolean
        fun shouldRemoveItem(item: UniversalRvData, payload: Any): Boolean
    }
}
