package com.library.zomato.ordering.menucart.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.library.zomato.ordering.analytics.AnalyticsTracker
import com.library.zomato.ordering.data.ZMenu
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.menucart.gold.data.GoldUnlockPopupData
import com.zomato.commons.common.DataWrapper
import com.library.zomato.ordering.fab.MenuFab
import com.library.zomato.ordering.menucart.gold.views.GoldCartView
import com.library.zomato.ordering.menucart.gold.views.GoldPlanBottomSheetFragment
import com.library.zomato.ordering.menucart.gold.data.GoldPlanResult
import com.library.zomato.ordering.menucart.models.MenuCartInitModel
import com.library.zomato.ordering.menucart.models.MenuTabsLayoutData
import com.library.zomato.ordering.menucart.rv.data.cart.CartButtonData
import com.library.zomato.ordering.menucart.repo.CartRepoImpl
import com.library.zomato.ordering.menucart.repo.MenuCartRepository
import com.library.zomato.ordering.menucart.repo.MenuRepoImpl
import com.library.zomato.ordering.menucart.rv.data.DynamicCartCategoryData
import com.zomato.android.zcommons.refreshAction.data.MenuRefreshPageData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import androidx.lifecycle.MediatorLiveData
import com.library.zomato.ordering.data.CustomizationHelperData
import com.library.zomato.ordering.data.MenuColorConfig
import com.library.zomato.ordering.menucart.rv.data.MenuItemData
import com.library.zomato.ordering.menucart.rv.renderers.MenuItemRenderer
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.utils.NitroOverlayHelper
import com.zomato.commons.network.Resource
import com.zomato.commons.common.EventWrapper
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * The menu page's view model over the restaurant's cart ([menuRepo]); [getRepository] (also
 * [getMenuRepo]) is the repository that loads its menu (by default for the cart's restaurant).
 */
class MenuFragmentViewModelImpl(
    private val menuRepo: CartRepoImpl,
    private val repository: MenuCartRepository = MenuRepoImpl(MenuCartInitModel(menuRepo.resId)),
) : MenuFilterListener, GoldCartView, MenuItemRenderer.Interaction {
    fun getMenuRepo(): MenuCartRepository = repository

    /** The menu's rows as the page shows them (the menu button's mini cart lists them before the button has its own). */
    var universalList: List<UniversalRvData>? = null

    fun getRepository(): MenuCartRepository = repository

    /** What the menu was opened with (its repository's, else the cart's restaurant alone). */
    val initModel: MenuCartInitModel
        get() = (repository as? MenuRepoImpl)?.initModel ?: MenuCartInitModel(menuRepo.resId)

    /** Set when a change of the curation's filters reloaded the menu. */
    val curationFilterAppliedLD = MutableLiveData<Boolean>()

    /** The source of the menu's last reload (e.g. a curation filter update). */
    var lastReloadSource: String? = null
        private set

    /** Set when the menu's filters changed. */
    val filtersUpdated = MutableLiveData<Boolean>()

    /** The curation changed (because of [source]): the menu loads again with it. */
    fun handleCurationUpdate(source: String) {
        reloadMenu(source)
        curationFilterAppliedLD.value = true
    }

    /** Loads the menu again because of [source]. */
    fun reloadMenu(source: String) {
        lastReloadSource = source
        repository.fetchMenuData()
    }

    /** Loads the menu: always when [forceFetch], else only when none is loaded yet. */
    fun loadMenu(forceFetch: Boolean) {
        if (forceFetch || repository.getMenu() == null) repository.fetchMenuData()
    }

    /** The loaded menu's pages (each tab with its menus, or one page of all menus), from each menu answer. */
    private val menuTabsLayoutData: LiveData<MenuTabsLayoutData> =
        Transformations.map(repository.getMenuInfoLiveData()) { MenuTabsLayoutData(MenuTabsLayoutData.Content(it.data?.tabs)) }

    fun getMenuTabsLayoutData(): LiveData<MenuTabsLayoutData> = menuTabsLayoutData

    /** The checkout button of the cart as the server last sent it (null: none). */
    private val checkoutButtonData: LiveData<CartButtonData?> = Transformations.map(menuRepo.cartDataLD) { it?.buttonData }

    fun getCheckoutButtonData(): LiveData<CartButtonData?> = checkoutButtonData

    /** The page's colours, from each menu answer that gives them. */
    private val menuColorConfigLD = MediatorLiveData<MenuColorConfig>().apply {
        addSource(repository.getMenuInfoLiveData()) { resource -> resource.data?.menuColorConfig?.let { value = it } }
    }

    fun getMenuColorConfigLD(): LiveData<MenuColorConfig> = menuColorConfigLD

    /**
     * The page's overlay while no menu is shown: a loader while the menu loads, the failure view
     * after a failed load (its retry loads the menu again, [RetryOrReviewClickListener] case 0), and
     * nothing once a menu is shown.
     */
    private val overlayLD: LiveData<NitroOverlayData> = Transformations.map(repository.getMenuInfoLiveData()) { resource ->
        when {
            resource.data != null -> NitroOverlayHelper.getHiddenData()
            resource.status == Resource.Status.ERROR -> NitroOverlayHelper.getErrorData(RetryOrReviewClickListener(this, 0))
            resource.status == Resource.Status.LOADING -> NitroOverlayHelper.getLoadingData()
            else -> NitroOverlayHelper.getHiddenData()
        }
    }

    fun getOverlayLD(): LiveData<NitroOverlayData> = overlayLD

    /** The customisation sheets to open, one per item with customisation groups whose Add was tapped. */
    private val openCustomizationEvent = MutableLiveData<EventWrapper<CustomizationHelperData>>()

    fun getOpenCustomizationEvent(): LiveData<EventWrapper<CustomizationHelperData>> = openCustomizationEvent

    /** A dish's Add: an item with customisation groups opens its customisation sheet, any other goes into the cart. */
    override fun onAddClicked(item: MenuItemData, position: Int) {
        val itemId = item.id ?: return
        if (repository.getMenuItem(itemId)?.groups.isNullOrEmpty()) {
            repository.addItemToCart(position, itemId, itemId)
        } else {
            openCustomizationEvent.value = EventWrapper(CustomizationHelperData(itemId, item.categoryId, item.menuName, position))
        }
    }

    /** A dish's minus: one of it leaves the cart. */
    override fun onRemoveClicked(item: MenuItemData) {
        item.id?.let { repository.removeItem(it) }
    }

    /** The menu shown: the current menu of each load that succeeded. */
    private val menuLD: LiveData<ZMenu?> = Transformations.map(repository.getMenuInfoLiveData()) { repository.getMenu() }

    fun getMenuLD(): LiveData<ZMenu?> = menuLD

    /** Loads the menu again, with the params of [refreshPageData] when a server action gave some. */
    fun refreshMenu(refreshPageData: MenuRefreshPageData?) {
        if (refreshPageData == null) repository.fetchMenuData() else repository.onMenuRefresh(refreshPageData)
    }

    /** Posts the cart's state again from its items, with the loader shown while [showLoader]. */
    override fun refreshCart(showLoader: Boolean, callType: Int) {
        if (showLoader) repository.setLoading(true)
        repository.refreshCart()
        if (showLoader) repository.setLoading(false)
    }

    override fun refreshMenu() = refreshMenu(null)

    /** The page asked for fresh data: the menu loads again. */
    fun onRefreshRequested() = refreshMenu()

    /** Shows ([refresh]) or hides the menu's loader. */
    fun setRefreshing(refresh: Boolean) = repository.setLoading(refresh)

    /** The gold plan page that the menu asks its host to open. */
    val goldPlanPageLD = MutableLiveData<GoldPlanBottomSheetFragment.InitModel>()

    override fun openGoldPlanPage(initModel: GoldPlanBottomSheetFragment.InitModel) {
        goldPlanPageLD.value = initModel
    }

    /** The gold plan chosen on the menu, for the host's cart to apply. */
    val goldPlanResultLD = MutableLiveData<GoldPlanResult?>()

    override fun updateGoldPlan(result: GoldPlanResult?) {
        goldPlanResultLD.value = result
        // A plan that names a popup tells that gold was unlocked.
        if (result?.popupId != null) goldUnlockPopupEvent.value = DataWrapper(GoldUnlockPopupData(result.popupId, result.source))
    }

    /** The gold-unlocked popups that the page shows, one per plan that names a popup. */
    private val goldUnlockPopupEvent = MutableLiveData<DataWrapper<GoldUnlockPopupData>>()

    fun getGoldUnlockPopupEvent(): LiveData<DataWrapper<GoldUnlockPopupData>> = goldUnlockPopupEvent

    /** Whether the menu's cart holds no item. */
    fun isCartEmpty(): Boolean = repository.isCartEmpty()

    /** Brings [menuItem] in the cart from its shown [count] to [quantity] (a combo's item). */
    fun updateCartItem(itemData: MenuItemData?, menuItem: ZMenuItem?, count: Int, quantity: Int, isEditFlow: Boolean) {
        val item = menuItem ?: return
        repeat(quantity - count) { repository.addItem(item) }
        repeat(count - quantity) { repository.removeItem(item.id ?: return) }
    }

    /** The page's title: the name of the menu's restaurant (null before the menu loads). */
    fun getTitleText(): String? = repository.restaurant?.name

    /** The gold-unlocked popup was cancelled from [source]. */
    fun onGoldUnlockCancelClicked(source: Int) {
        AnalyticsTracker.trackEvent("O2MenuGoldUnlockPopupCancelled", menuRepo.resId.toString(), source.toString())
    }

    /** The gold-unlocked popup's animation ended (on [source], for a plan chosen from [popupSource]): the cart shows its gold prices. */
    fun onGoldUnlockAnimationComplete(source: Int, popupSource: Int?) {
        AnalyticsTracker.trackEvent("O2MenuGoldUnlockAnimationCompleted", menuRepo.resId.toString(), source.toString(), popupSource?.toString())
        refreshCart(false, source)
    }

    /** The menu is already the page shown: opening it again loads it afresh. */
    override fun openMenuPage() = refreshMenu(null)

    /** The source of the last gold button tap that the menu's host handles. */
    val goldButtonClickLD = MutableLiveData<Int?>()

    override fun onGoldActionButtonClicked(source: Int?) {
        goldButtonClickLD.value = source
    }

    /** The floating button's row whose dialog the page shows. */
    val fabDialogLD = MutableLiveData<MenuFab.FabListData>()

    fun showFabDialog(fabItem: MenuFab.FabListData) {
        fabDialogLD.value = fabItem
    }

    /** The last server action that the page was asked to run. */
    val actionItemDataLD = MutableLiveData<ActionItemData>()

    fun handleActionItemData(actionItemData: ActionItemData) {
        actionItemDataLD.value = actionItemData
    }

    /** The last change in the cart's items of a category. */
    val dynamicCartCategoryLiveData = MutableLiveData<DynamicCartCategoryData>()

    /** The extra facts that came with the last item update (posted when an update brings them). */
    val additionalInfoLiveData: LiveData<HashMap<String, String>?> = MutableLiveData()

    /** The last item whose count changed, with its count. */
    val itemIdCountLiveData = MutableLiveData<Pair<String, Int>>()

    /** The filters applied on each menu tab (by the tab id given as the filter's tag): key to value. */
    private val tabFilters = HashMap<String?, LinkedHashMap<String, MutableList<Any?>>>()

    override fun applyFilter(key: String, value: Any?, tag: String, removePrev: Boolean) {
        val values = tabFilters.getOrPut(tag) { LinkedHashMap() }.getOrPut(key) { mutableListOf() }
        if (removePrev) values.clear()
        values.add(value)
    }

    override fun isFilterActive(): Boolean = tabFilters.values.any { it.isNotEmpty() }

    /** Drops the filters applied on the tab [tabId]. */
    fun onClearFilter(tabId: String?) {
        tabFilters.remove(tabId)
    }
}
