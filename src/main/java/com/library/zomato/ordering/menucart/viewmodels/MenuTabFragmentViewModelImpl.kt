package com.library.zomato.ordering.menucart.viewmodels

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.library.zomato.commonskit.sharedpref.ZBasePreferencesManager
import com.library.zomato.ordering.data.AutoScrollToSection
import com.library.zomato.ordering.data.ZMenuResponse
import com.library.zomato.ordering.fab.MenuFabButtonData
import com.library.zomato.ordering.menucart.helpers.MenuDataCurator
import com.library.zomato.ordering.menucart.repo.MenuRepoImpl
import com.library.zomato.ordering.menucart.rv.data.MenuItemData
import com.library.zomato.ordering.menucart.rv.data.RecommendedItemScrollData
import com.zomato.commons.common.DataWrapper
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.action.BlockerItemData

/** A menu tab's view model, over the menu's repository. */
class MenuTabFragmentViewModelImpl(val menuRepository: MenuRepoImpl?) {
    /** This tab's id, and the id of the menu's tab on screen. */
    var tabId: String? = null

    fun getActiveTabId(): String? = menuRepository?.activeTabId

    /** The tab's rows. */
    val menuItems = MutableLiveData<List<UniversalRvData>>()

    /** The position of this tab among the menu's pages. */
    var tabPosition = 0

    /** The tab's rows from the menu as loaded: a row for each visible item of the tab's menus. */
    fun loadMenuItems() {
        val tab = menuRepository?.menuInfo?.tabs?.getOrNull(tabPosition) ?: return
        tabId = tab.getId()
        menuItems.value = ArrayList<UniversalRvData>(tab.menus.orEmpty().flatMap { menu ->
            menu.items.orEmpty().filter { it.isVisible }.map { MenuItemData(it.id, menu.id, menuName = menu.name) }
        })
    }

    val rvItems: LiveData<List<UniversalRvData>> get() = menuItems

    /** The menu's repository (a tab is always made over one). */
    fun getMenuRepo(): MenuRepoImpl = requireNotNull(menuRepository) { "menu tab without its menu's repository" }

    /** Where the menu was opened from (its init model's interaction source; "search" for the search's menu). */
    fun getPageSource(): String? = menuRepository?.initModel?.interactionSource

    /** Builds the tab's rows (e.g. a linked dish's row inserted into [menuItems]). */
    private val dataCurator = MenuDataCurator()
    fun getDataCurator(): MenuDataCurator = dataCurator

    /** Asks the tab's list to scroll to a row just inserted (a linked dish) and the rows after it. */
    val recommendedItemScrollEvent = MutableLiveData<DataWrapper<RecommendedItemScrollData>>()

    /** The id and category id of the dish that the page was last asked to show. */
    private val idNamePair = MutableLiveData<Pair<String, String>>()

    fun getIdNamePair(): LiveData<Pair<String, String>> = idNamePair

    /** The menu's floating button (its tour's tooltip config among it). */
    private val menuFabButtonData = MutableLiveData<MenuFabButtonData?>()

    fun getMenuFabButtonData(): LiveData<MenuFabButtonData?> = menuFabButtonData

    /** The popup and the dialog the menu shows now (null while none). */
    val currentPopupData = MutableLiveData<Any?>()
    private val currentDialogData = MutableLiveData<Any?>()

    fun getCurrentDialogData(): LiveData<Any?> = currentDialogData

    /** The menu's blocker items (what stops ordering from it): the first shows as the menu's dialog. */
    fun handleBlockerItems(blockerItems: List<BlockerItemData>?) {
        currentDialogData.value = blockerItems?.firstOrNull()
    }

    /** The menu finished loading (in [context]'s screen). */
    val menuLoadedEvent = MutableLiveData<Boolean>()

    fun onMenuLoaded(context: Context) {
        menuLoadedEvent.value = true
    }

    /** Asks the tab to play the floating button's tour. */
    private val showFabTourEvent = MutableLiveData<Boolean>()

    fun getShowFabTourEvent(): MutableLiveData<Boolean> = showFabTourEvent

    /** The animation that introduces the dishes' social buttons, as the server last sent it (null: none). */
    fun getSocialOnBoardingAnimation(): AnimationData? =
        ZBasePreferencesManager.getSocialButtonAnimationConfig()?.animationData

    /** The menu as loaded so far. */
    fun getMenuResponse(): ZMenuResponse =
        ZMenuResponse(menuRepository?.menuInfo)

    /** The sections that the server asks the tab to scroll to. */
    val autoScrollToSectionLD = MutableLiveData<AutoScrollToSection>()

    /** Whether the tab's header pins as the list scrolls. */
    var pinnedHeaderEnabled = false

    fun isPinnedHeaderEnabled(): Boolean = pinnedHeaderEnabled

    /** Whether the list's scrolling is held (while the tab scrolls itself to a section). */
    var isScrollBlocked = false

    /** Whether the membership row is on screen. */
    val membershipItemVisibleLD = MutableLiveData<Boolean>()

    fun setMembershipItemVisible(visible: Boolean) {
        if (membershipItemVisibleLD.value != visible) membershipItemVisibleLD.value = visible
    }

    /** The highlight id of the section header nearest the top. */
    val highlightedHeaderLD = MutableLiveData<String>()

    fun onHighlightHeaderVisible(highlightId: String) {
        if (highlightedHeaderLD.value != highlightId) highlightedHeaderLD.value = highlightId
    }

    /** The bottom sticky text: shown, and whether it animates in. */
    val bottomStickyTextLD = MutableLiveData<Pair<Boolean, Boolean>>()

    fun showBottomStickyText(show: Boolean, animate: Boolean) {
        bottomStickyTextLD.value = show to animate
    }

    /** Whether the list has scrolled past its first row. */
    val scrolledPastTopLD = MutableLiveData<Boolean>()

    fun setScrolledPastTop(scrolledPastTop: Boolean) {
        scrolledPastTopLD.value = scrolledPastTop
    }

    /** How many fast scrolls may open the fast-scroll sheet; null for no limit. */
    fun getMaxScrollCount(): Int? = menuRepository?.menuInfo?.maxFastScrollCount

    /** Whether a fast scroll is going on (the fast-scroll sheet shows meanwhile). */
    val fastScrollActiveLD = MutableLiveData<Boolean>()

    fun setFastScrollActive(active: Boolean) {
        if (fastScrollActiveLD.value != active) fastScrollActiveLD.value = active
    }

    /** The tags already animated, by item id. */
    private val animatedTags = HashMap<String?, MutableSet<String>>()

    /** The next tag of [itemId] to animate (each animates once) with how many of its tags were still to animate; null when none is left. */
    fun buildItemPair(itemId: String?, tagSlugs: List<String>?): Pair<String?, Long>? {
        val animated = animatedTags.getOrPut(itemId) { HashSet() }
        val remaining = tagSlugs.orEmpty().filter { it !in animated }
        val next = remaining.firstOrNull() ?: return null
        animated.add(next)
        return next to remaining.size.toLong()
    }

    /** The order items of the cart, as the last stepper change that added some gave them. */
    val orderItemsLD = MutableLiveData<List<*>?>()

    fun updateOrderItems(orderItems: List<*>?) {
        orderItemsLD.value = orderItems
    }

    companion object {
        /** Read by ObserverDispatcherV1/V2 so that this class is initialised before they forward a value. */
        @JvmField
        val MenuTabObserverTypeId0: Int = 0
    }
}
