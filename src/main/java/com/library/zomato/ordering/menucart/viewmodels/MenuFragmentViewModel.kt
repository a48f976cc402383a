/*
 * Declares everything a menu screen needs from its view model: the LiveData, events, two flows and
 * one channel that the view observes, and the callbacks the view forwards for clicks, binds,
 * scrolls, tabs, filters, search, the FAB and the cart. It extends several listener interfaces, so
 * one implementing object can be passed wherever any of those listeners is expected. Most state
 * getters return read-only LiveData, so the view can observe values but not set them. The few
 * getters typed MutableLiveData let the caller write as well. Default arguments declared here
 * apply to every call made through the interface, because Kotlin overrides cannot redeclare them.
 */
package com.library.zomato.ordering.menucart.viewmodels

import android.content.Context
import android.os.Bundle
import android.view.View

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.library.zomato.ordering.data.BottomButtons
import com.library.zomato.ordering.data.CustomizationHelperData
import com.library.zomato.ordering.data.MenuColorConfig
import com.library.zomato.ordering.data.MenuCombosData
import com.library.zomato.ordering.data.MenuStoriesData
import com.library.zomato.ordering.data.OfferItemSelectionSheetModel
import com.library.zomato.ordering.data.OpenAddOnRecommendationModel
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.data.Restaurant
import com.library.zomato.ordering.data.SearchBottomSheetColorConfig
import com.library.zomato.ordering.data.ShowSimilarResMenuConfig
import com.library.zomato.ordering.data.ShowToolTipData
import com.library.zomato.ordering.data.SimilarCartEventData
import com.library.zomato.ordering.data.ZMenu
import com.library.zomato.ordering.data.ZMenuCategory
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.data.ZMenuTab
import com.library.zomato.ordering.fab.MenuFab
import com.library.zomato.ordering.fab.MenuFabButtonData
import com.library.zomato.ordering.menucart.gold.data.GoldActionWithTrackingData
import com.library.zomato.ordering.menucart.gold.data.GoldElementData
import com.library.zomato.ordering.menucart.gold.data.GoldUnlockPopupData
import com.library.zomato.ordering.menucart.gold.views.GoldCartView
import com.library.zomato.ordering.menucart.gold.views.GoldPlanBottomSheetFragment
import com.library.zomato.ordering.menucart.helpers.MenuCartHelper2
import com.library.zomato.ordering.menucart.helpers.OfferSnackBarData
import com.library.zomato.ordering.menucart.filter.FilterListener
import com.library.zomato.ordering.menucart.filter.FilterRepository
import com.library.zomato.ordering.menucart.linkeddish.AddedLinkedDishInfoModel
import com.library.zomato.ordering.menucart.models.CallServerStateData
import com.library.zomato.ordering.menucart.models.MenuCartInitModel
import com.library.zomato.ordering.menucart.models.MenuCheckoutButtonData
import com.library.zomato.ordering.menucart.models.MenuCollapsibleItemData
import com.library.zomato.ordering.menucart.models.MenuSearchScrollToAction
import com.library.zomato.ordering.menucart.models.MenuTabsLayoutUiData
import com.library.zomato.ordering.menucart.repo.MenuCartRepository
import com.library.zomato.ordering.menucart.rv.MenuSubcategoryRailData
import com.library.zomato.ordering.menucart.rv.data.DynamicCartCategoryData
import com.library.zomato.ordering.menucart.rv.data.FavoriteCategoryData
import com.library.zomato.ordering.menucart.rv.data.MenuCategoryHeaderData
import com.library.zomato.ordering.menucart.rv.data.MenuFabData
import com.library.zomato.ordering.menucart.rv.data.MenuItemData
import com.library.zomato.ordering.menucart.rv.data.MenuItemMaxQuantityAllowedPayload
import com.library.zomato.ordering.menucart.rv.data.StepperPayload
import com.library.zomato.ordering.menucart.rv.data.cart.CartOrderItemData
import com.library.zomato.ordering.menucart.rv.data.customisation.AddOnsCollapsibleData
import com.library.zomato.ordering.menucart.rv.data.quicknavstrip.BaseQuickNavStripData
import com.library.zomato.ordering.menucart.rv.data.quicknavstrip.QuickNavOrderItemData
import com.library.zomato.ordering.menucart.rv.data.quicknavstrip.V2QuickNavStripData
import com.library.zomato.ordering.menucart.rv.viewholders.DishTagViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.MenuItemCardViewHolder
import com.library.zomato.ordering.menucart.tracking.MenuTracker
import com.library.zomato.ordering.menucart.tracking.TrackingHelper
import com.library.zomato.ordering.menucart.views.MenuViewInteraction
import com.library.zomato.ordering.menucart.views.PromoDetailsFragment
import com.library.zomato.ordering.orderscheduling.OrderScheduleSelectorFragment
import com.library.zomato.ordering.searchv14.filterv14.FilterV14Listener
import com.zomato.android.zcommons.filters.data.FilterObject
import com.zomato.android.zcommons.filters.pills.view.PillView
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.popups.CustomAlertPopupData
import com.zomato.android.zcommons.refreshAction.data.MenuRefreshPageData
import com.zomato.commons.common.DataWrapper
import com.zomato.commons.common.SingleLiveEvent
import com.zomato.commons.network.Resource
import com.zomato.ui.atomiclib.data.SearchBarData
import com.zomato.ui.atomiclib.data.action.ActionData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo
import com.zomato.ui.lib.data.action.AlertActionData
import com.zomato.ui.lib.data.action.BlockerItemData
import com.zomato.ui.lib.data.action.SnippetStateStatusData
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.organisms.snippets.accordion.AccordionType2Data
import com.zomato.ui.lib.organisms.snippets.ratingSnippet.type1.RatingSnippetData
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippet
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippetItem
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type5.TabSnippetType5Data
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.snippets.SnippetResponseData

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

import java.util.ArrayList
import java.util.HashMap
import java.util.HashSet

/**
 * Contract between the menu screen and its view model.
 */
interface MenuFragmentViewModel : MenuViewInteraction, GoldCartView, DishTagViewHolder.Listener, FilterV14Listener, MenuItemCardViewHolder.Listener, PillView.PillViewListener, FilterListener {
    /** The menu's event tracker (null: the menu tracks nothing). */
    fun getTracker(): MenuTracker?

    /** Loads the menu's items again (their stock or prices may have changed). */
    fun reloadItems()

    /** What the menu was opened with (its restaurant, order type …). */
    fun getInitModel(): MenuCartInitModel

    fun onItemAction(position: Int, itemId: String, source: String)

    /** Shows the pair the menu emitted (its first value and its second, e.g. a message and its data). */
    fun showPair(pair: Pair<*, *>)

    /**
     * Carries an Int and a String in one emission, so an observer always gets both together rather
     * than from two holders that could update apart.
     */
    fun getPositionTextLD(): LiveData<Pair<Int, String>>

    fun getTabsLayoutUiEvent(): LiveData<DataWrapper<MenuTabsLayoutUiData>>

    /**
     * Typed MutableLiveData<*>: a caller can read the value only as Any?, and cannot call setValue
     * without a cast, because the star projection makes its parameter type Nothing.
     */
    fun getMutableStateLD(): MutableLiveData<*>

    fun getResIdRestaurantEvent(): LiveData<DataWrapper<Pair<String, Restaurant>>>

    /**
     * A LiveData<Void> can only ever hold null, so observers receive no data, only the fact that a
     * value was set; the same holds for every other Void getter below.
     */
    fun getActionTriggerEvent(): LiveData<Void>

    fun getGoldPlanBottomSheetEvent(): LiveData<DataWrapper<GoldPlanBottomSheetFragment.InitModel>>

    fun getUiTriggerEvent(): LiveData<Void>

    fun getOpenCustomizationEvent(): LiveData<DataWrapper<CustomizationHelperData>>

    fun shouldHandleItem(item: UniversalRvData): Boolean

    fun getMenuTrackingHelper(): TrackingHelper?

    fun onViewAttached()

    fun onViewDetached()

    fun getViewTriggerEvent(): LiveData<Void>

    fun getStateTriggerEvent(): LiveData<Void>

    fun getEditCustomizationEvent(): LiveData<DataWrapper<CustomizationHelperData>>

    fun handleActionItem(actionItemData: ActionItemData?)

    fun onVisibilityChanged(isVisible: Boolean)

    fun getSearchBottomSheetColorConfigLD(): LiveData<SearchBottomSheetColorConfig>

    fun getPageType(): String

    fun getMenuCombosLD(): LiveData<MenuCombosData>

    /**
     * Same star projection as getMutableStateLD: readable as Any?, not writable without a cast.
     */
    fun getMutableEventLD(): MutableLiveData<*>

    fun getCloseEvent(): LiveData<DataWrapper<Void>>

    fun onTextChanged(text: String)

    /**
     * A null argument is allowed, and the retry click in RetryOrReviewClickListener passes exactly
     * that.
     */
    fun refreshMenu(refreshPageData: MenuRefreshPageData?)

    /** The cart was hidden: the menu shows the cart's state again. */
    fun onCartHidden()

    /** The user left the menu. */
    fun onMenuClosed()

    fun clearSelection()

    /**
     * The map is keyed by String, so it holds at most one CallServerStateData per key, and the
     * paired String arrives with the whole map in the same emission.
     */
    fun getCallServerStateLD(): LiveData<Pair<HashMap<String, CallServerStateData>, String>>

    fun resetState()

    fun openPromoDetails(initModel: PromoDetailsFragment.InitModel)

    fun hideTooltip()

    fun dismissOverlay()

    fun onFabShown()

    fun onQuickNavItemClicked(stripData: V2QuickNavStripData?, orderItemData: QuickNavOrderItemData?)

    /**
     * A Channel hands each sent element to exactly one receiver, so if more than one coroutine
     * collects it, the elements are split between them rather than copied to each.
     */
    fun getSubcategoryRailChannel(): Channel<MenuSubcategoryRailData>

    fun getAddOnRecommendationModel(): OpenAddOnRecommendationModel

    fun attachContext(context: Context)

    fun getLoadingLD(): LiveData<Boolean>

    /** Shows the menu's loader ([isLoading]) or hides it: the value that [getLoadingLD] gives. */
    fun setLoading(isLoading: Boolean)

    fun scrollToItem(itemId: String)

    fun getRepeatCustomizationEvent(): LiveData<DataWrapper<CustomizationHelperData>>

    fun getShowSimilarResMenuConfigLD(): LiveData<ShowSimilarResMenuConfig>

    fun getSelectedTabId(): String?

    fun onMenuShown()

    fun onFiltersReset()

    fun getListTriggerEvent(): LiveData<Void>

    fun getSearchVisibilityLD(): LiveData<Boolean>

    fun onTabSelected(position: Int)

    fun onFilterItemClicked(filterItem: FilterObject.FilterItem?)

    fun getAddCustomizationEvent(): LiveData<DataWrapper<CustomizationHelperData>>

    fun getToggleEvent(): SingleLiveEvent<Boolean>

    fun isMenuLoaded(): Boolean

    fun onItemUpdated(itemId: String?, isAdded: Boolean, shouldAnimate: Boolean)

    fun getCartTrackingHelper(): TrackingHelper?

    fun getRemoveCustomizationEvent(): LiveData<DataWrapper<CustomizationHelperData>>

    fun getGoldActionEvent(): LiveData<DataWrapper<GoldActionWithTrackingData>>

    fun getScrollToTopEvent(): SingleLiveEvent<Void>

    fun onFabItemClicked(fabData: MenuFab.FabListData, position: Int)

    fun handleActionData(actionData: ActionData?, source: String?)

    fun onOfferCodeApplied(code: String?)

    /**
     * Both data arguments are nullable, so an implementation has to cope with a bind that carries
     * neither an item model nor a menu item.
     */
    fun onMenuItemBound(itemData: MenuItemData?, menuItem: ZMenuItem?, position: Int, quantity: Int, isVisible: Boolean)

    fun isCartEmpty(): Boolean

    fun getFabVisibilityLD(): LiveData<Boolean>

    fun getCustomAlertPopupEvent(): LiveData<DataWrapper<CustomAlertPopupData>>

    fun onCartOpened()

    /**
     * Returned as SharedFlow rather than MutableSharedFlow, so collectors can receive action items
     * but cannot emit them.
     */
    fun getActionItemFlow(): SharedFlow<ActionItemData>

    fun isSearchEnabled(): Boolean

    fun getScrollPositionLD(): LiveData<Int>

    fun onFabItemViewed(fabData: MenuFab.FabListData)

    fun getRatingSnippetLD(): LiveData<RatingSnippetData>

    fun getMaxQuantityAllowedLD(): LiveData<MenuItemMaxQuantityAllowedPayload>

    fun onTabSnippetItemClicked(snippet: BaseTabSnippet?, item: BaseTabSnippetItem?)

    fun onFabItemSelected(fabData: MenuFab.FabListData, position: Int)

    fun onRestaurantSelected(pair: Pair<String, Restaurant>)

    fun getOfferSnackBarActionLD(): LiveData<Pair<ActionItemData, OfferSnackBarData>>

    fun isFabEnabled(): Boolean

    fun onSnackBarDismissed()

    fun getOfferSnackBarLD(): LiveData<OfferSnackBarData>

    fun updateOrderItems(orderItems: List<OrderItem>?)

    fun getDynamicCartCategoryLD(): LiveData<DynamicCartCategoryData>

    fun onSearchScrollToAction(action: MenuSearchScrollToAction?)

    /**
     * Delivers a selector's InitModel together with the SelectionListener to hand it, so the
     * observer gets both in one value.
     */
    fun getOrderScheduleSelectorLD(): LiveData<Pair<OrderScheduleSelectorFragment.InitModel, OrderScheduleSelectorFragment.SelectionListener>>

    fun isDeliveryMode(): Boolean

    fun getSelectedTabPosition(): Int?

    fun getRepository(): MenuCartRepository

    fun getSearchHintLD(): LiveData<String>

    fun getSelectedCategoryLD(): LiveData<ZMenuCategory>

    fun onCategorySelected(categoryId: String?)

    fun onActionItemClicked(actionItemData: ActionItemData?)

    fun setStoriesData(storiesData: MenuStoriesData?)

    /**
     * Returns a Pair with unknown element types, or null, so callers must cast its parts and
     * handle a null result.
     */
    fun findItemPosition(id: String?, items: List<*>?): Pair<*, *>?

    fun isPickupMode(): Boolean

    /**
     * Unlike getLoadingLD, this one is typed MutableLiveData<Boolean>, so the caller can set its
     * value directly.
     */
    fun getShowLoaderLD(): MutableLiveData<Boolean>

    fun getStoriesLD(): LiveData<MenuStoriesData>

    fun onSearchStateChanged(isActive: Boolean)

    fun setCombosData(combosData: MenuCombosData?)

    fun getTitleSubtitleLD(): LiveData<Pair<String, String>>

    fun setFabExpanded(isExpanded: Boolean)

    fun onFiltersApplied()

    fun getQuickNavStripLD(): LiveData<BaseQuickNavStripData>

    fun onQuickNavDismissed()

    fun onItemClicked(position: Int, itemId: String?)

    fun handleClickAction(actionItemData: ActionItemData)

    fun getSourceName(): String

    fun getScrollToPositionEvent(): LiveData<DataWrapper<Int>>

    fun getSnippetResponseLD(): LiveData<SnippetResponseData>

    fun getStepperPayloadLD(): LiveData<StepperPayload>

    /**
     * Returns a non-null Pair of a List of Strings and one UniversalRvData, so callers read both
     * parts without null checks.
     */
    fun getSelectedItemsWithData(): Pair<List<String>, UniversalRvData>

    fun addItem(itemData: MenuItemData, orderItem: OrderItem?, position: Int, source: String)

    fun updateItem(itemData: MenuItemData, orderItem: OrderItem?)

    /**
     * A call through this interface with no arguments means shouldRefresh = true and isForced =
     * false, and no implementation can change those defaults.
     */
    fun updateCheckoutButton(shouldRefresh: Boolean = true, isForced: Boolean = false)

    /**
     * Both the tab id and the result are nullable, so a caller has to handle a null ZMenuTab
     * whatever id it passes.
     */
    fun getMenuTab(tabId: String?): ZMenuTab?

    fun getFabSelectionLD(): LiveData<Pair<MenuFab.FabListData, String>>

    fun getShowCustomizationEvent(): LiveData<DataWrapper<CustomizationHelperData>>

    fun getMenuTriggerEvent(): LiveData<Void>

    fun getCartVisibilityLD(): LiveData<Boolean>

    fun getMenuLD(): LiveData<ZMenu>

    fun checkAndUpdateBookmarkState(toggleButtonData: ToggleButtonData?, resId: String): Boolean

    fun checkForBxGyAutoAddition()

    /**
     * Typed MutableLiveData, so the caller can set a customization sheet event itself as well as
     * observe it.
     */
    fun getCustomizationSheetEvent(): MutableLiveData<DataWrapper<CustomizationHelperData>>

    /**
     * Takes a nullable category but returns a plain Int, so the implementation must produce some
     * Int even when the category is null.
     */
    fun getCategoryPosition(category: ZMenuCategory?): Int

    fun onDeeplinkOpened(url: String?)

    fun getMenuItemsLD(): LiveData<ArrayList<UniversalRvData>>

    fun getCloseSearchEvent(): SingleLiveEvent<Void>

    fun hasFilters(): Boolean

    /**
     * Called with no arguments, this uses shouldUpdate = true and isForced = false; to change only
     * isForced, pass it by name and keep the other default.
     */
    fun updateMenuItems(shouldUpdate: Boolean = true, isForced: Boolean = false)

    fun onTabClicked(tabId: String?)

    fun onPromoCodeApplied(code: String)

    fun getResourceStatusEvent(): LiveData<DataWrapper<Resource.Status>>

    fun createCartOrderItemData(orderItem: OrderItem): CartOrderItemData

    fun getScrollOffset(): Int?

    fun getDeeplinkEvent(): LiveData<DataWrapper<String>>

    fun getScrollToItemLD(): LiveData<UniversalRvData>

    fun getMenuItemLD(): LiveData<MenuItemData>

    fun getAnimationEvent(): SingleLiveEvent<AnimationData>

    fun onPositionStateChanged(pair: Pair<Int, Boolean>)

    fun getAddOrRemoveItemFromFavCategory(): LiveData<FavoriteCategoryData>

    fun getBottomButtonLD(): LiveData<BottomButtons>

    fun getLoadCachedCart(): LiveData<DataWrapper<Void>>

    fun getOpenIndividualPhotoEvent(): LiveData<DataWrapper<Bundle>>

    fun getOverlayLD(): LiveData<NitroOverlayData>

    fun getSearchBarData(): LiveData<SearchBarData>

    fun getToastEvent(): LiveData<DataWrapper<String>>

    /**
     * Typed LiveData<Any>, so observers get an untyped value and must check its runtime type
     * before using it.
     */
    fun getUpdateItemEvent(): LiveData<Any>

    fun getUpdateMenuCheckoutLD(): LiveData<Boolean>

    fun getItemStateEvent(): LiveData<DataWrapper<Pair<String, Boolean>>>

    fun onSearchBarClicked()

    fun getFilterRepository(): FilterRepository

    fun getItemChangedLD(): LiveData<UniversalRvData>

    /**
     * A StateFlow always holds a current value, and a new collector gets that value at once;
     * setting a value equal to the current one emits nothing, so repeated identical loading flags
     * are dropped.
     */
    fun getLoadingFlow(): StateFlow<Boolean>

    fun getGoldUnlockPopupEvent(): LiveData<DataWrapper<GoldUnlockPopupData>>

    fun getHeaderTextLD(): LiveData<Pair<String, String>>

    fun getAddedLinkedDishLD(): LiveData<AddedLinkedDishInfoModel>

    fun isGoldApplied(): Boolean

    fun isScheduled(): Boolean

    fun setFabData(fabList: List<MenuFab.FabListData>, selectedId: String?, isExpanded: Boolean, tabSnippetData: TabSnippetType5Data?)

    fun getOpenCartEvent(): SingleLiveEvent<Void>

    fun onSnippetStateChanged(statusData: SnippetStateStatusData)

    fun onCartClicked()

    fun onCategoryViewed(categoryId: String?)

    fun getSnackbarEvent(): LiveData<DataWrapper<String>>

    fun isOfferApplied(): Boolean

    fun onItemViewedAtPosition(position: Int, itemId: String?)

    /**
     * source and isCustomizable have no default and come after the defaulted orderItem, so a call
     * that omits orderItem must pass them by name. Every later argument may be left out: quantity
     * then falls back to 0, the flags to false, and the ids and position to null.
     */
    fun addOrUpdateItem(
        itemData: MenuItemData,
        orderItem: OrderItem? = null,
        source: String?,
        isCustomizable: Boolean,
        quantity: Int = 0,
        categoryId: String? = null,
        isFromSearch: Boolean = false,
        isFromRecommendation: Boolean = false,
        tabId: String? = null,
        position: Int? = null
    )

    /**
     * Returns a mutable HashSet, so duplicates collapse by MenuItemData's equals and hashCode, and
     * the caller can change the set it gets back.
     */
    fun getViewedItems(): HashSet<MenuItemData>

    /**
     * Writable by the caller, so tooltip data can be set from the view side as well as observed.
     */
    fun getToolTipLD(): MutableLiveData<ShowToolTipData>

    fun onSubcategoryRailClicked(railData: MenuSubcategoryRailData)

    fun onSearchClosed()

    fun getFabScrollLD(): LiveData<Pair<MenuFab.FabListData, String>>

    fun getCartTriggerEvent(): LiveData<Void>

    fun getUpdateCustomizationEvent(): LiveData<DataWrapper<CustomizationHelperData>>

    fun getSubtitleLD(): LiveData<String>

    /**
     * Returns Boolean?, giving three outcomes, so a null must be handled apart from false.
     */
    fun isFilterApplied(): Boolean?

    fun getRestaurantEvent(): LiveData<DataWrapper<Restaurant>>

    fun getMenuFabLD(): LiveData<MenuFabData>

    fun getCartHelper(): MenuCartHelper2

    fun getOfferItemSelectionSheetModel(actionData: ActionData?): OfferItemSelectionSheetModel?

    fun getGoldElementLD(): LiveData<GoldElementData>

    fun getItemIdCountLD(): LiveData<Pair<String, Int>>

    fun isFavoritesEnabled(): Boolean

    fun getMenuColorConfigLD(): LiveData<MenuColorConfig>

    fun onItemPayload(payload: Any?)

    fun getHeaderVisibilityLD(): LiveData<Boolean>

    fun onMenuScrolled()

    fun onARButtonClicked(itemData: MenuItemData?)

    fun onAccordionClicked(position: Int, accordionData: AccordionType2Data)

    fun onItemViewed(itemData: MenuItemData)

    fun onMenuItemExitedFromViewPort(itemData: MenuItemData)

    fun onOfferUnlockPopupShown(popupData: CustomAlertPopupData)

    fun onRetryClicked()

    fun onCheckoutClicked()

    fun getAlertActionLD(): LiveData<AlertActionData>

    fun getMenuCheckoutButtonLD(): LiveData<MenuCheckoutButtonData>

    fun onSearchClicked(source: String)

    fun openGenericBottomSheet(data: GenericBottomSheetData)

    fun handleBlockerItems(blockerItems: List<BlockerItemData>?)

    /**
     * Holds a View inside the pair; because LiveData keeps its last value, that View stays
     * referenced until another value is set.
     */
    fun getTooltipAnchorLD(): MutableLiveData<Pair<String, View>>

    fun onActionItemViewed(actionItemData: ActionItemData?)

    fun onItemImageClicked(itemData: MenuItemData?, source: String)

    fun getCheckoutButtonLD(): LiveData<ButtonData>

    fun onOffersClicked()

    fun getActionItemEvent(): LiveData<DataWrapper<ActionItemData>>

    fun removeItem(itemData: MenuItemData, position: Int, source: String)

    fun onItemActionClicked(itemData: MenuItemData, actionItemData: ActionItemData?)

    fun onKeyValueSelected(pair: Pair<String, String>)

    fun getTitleLD(): LiveData<String>

    fun getHeaderTextDataLD(): LiveData<TextData>

    fun getFabButtonLD(): LiveData<MenuFabButtonData>

    fun onFabClosed()

    fun getActionDataLD(): LiveData<ActionData>

    /**
     * Takes Any?, so events of any type, or null, arrive here and can be told apart only by their
     * runtime type.
     */
    fun onItemEvent(event: Any?)

    fun getToolbarVisibilityLD(): LiveData<Boolean>

    fun onAddOnsCollapsibleClicked(data: AddOnsCollapsibleData)

    /**
     * Both the argument and the result are non-null Any, so an implementation must return some
     * payload for every item, for example the one it was given.
     */
    fun getItemPayload(item: UniversalRvData, payload: Any): Any

    fun getCurrentItems(): ArrayList<UniversalRvData>

    fun getPromoDetailsEvent(): LiveData<DataWrapper<PromoDetailsFragment.InitModel>>

    fun getSimilarCartEventLD(): LiveData<SimilarCartEventData>

    /**
     * Pairs a video with its PlaybackInfo in one event, so the observer receives the playback
     * state together with the video it belongs to.
     */
    fun getVideoPlaybackEvent(): LiveData<DataWrapper<Pair<BaseVideoData, PlaybackInfo>>>

    fun onItemRemoved(itemId: String?)

    fun onCategoryHeaderClicked(headerData: MenuCategoryHeaderData?)

    fun isBookmarked(): Boolean

    fun getPageTriggerEvent(): LiveData<Void>

    fun getSessionId(): String

    fun onCollapsibleItemClicked(data: MenuCollapsibleItemData)

    /**
     * Pairs the loading flag with a String, so the flag and its message change together in one
     * emission.
     */
    fun getLoadingWithMessageLD(): LiveData<Pair<Boolean, String>>

    fun onFabItemToggled(fabData: MenuFab.FabListData, position: Int, isSelected: Boolean)

    fun getLinkedDishInfoLD(): LiveData<AddedLinkedDishInfoModel>

    fun onOrderItemUpdated(orderItem: OrderItem?)

    fun onKeyboardVisibilityChanged(isVisible: Boolean)

    /**
     * Takes a nullable category, so a caller can pass a possibly-null LiveData value, such as that
     * of getSelectedCategoryLD, without checking it first.
     */
    fun scrollToCategory(category: ZMenuCategory?)
}
