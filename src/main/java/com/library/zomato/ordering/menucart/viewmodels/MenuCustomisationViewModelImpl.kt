package com.library.zomato.ordering.menucart.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.R
import com.library.zomato.ordering.data.CustomisationConfig
import com.library.zomato.ordering.data.CustomizationHelperData
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.data.dine.CustomisationBottomSnackBarData
import com.library.zomato.ordering.menucart.helpers.CustomisationsProgressState
import com.library.zomato.ordering.menucart.helpers.MenuCartHelper
import com.library.zomato.ordering.menucart.models.OrderType
import com.library.zomato.ordering.menucart.repo.MenuRepoImpl
import com.library.zomato.ordering.menucart.rv.data.ToggleState
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationSectionData
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationSmallHeaderData
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationTabRvData
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * The customisation sheet's view model of the menu item that [data] names, over the menu's
 * [repository]: one section a group of the item's choices, the quantity that the stepper shows, the
 * limits of the cart and of the item, and the add of the customised item to the cart.
 */
class MenuCustomisationViewModelImpl(
    override val repository: MenuRepoImpl,
    val data: CustomizationHelperData
) : MenuCustomisationViewModel() {

    /** Makes the sheet's view model for the item that [data] names over [repository]. */
    class Factory(private val repository: MenuRepoImpl, private val data: CustomizationHelperData) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = MenuCustomisationViewModelImpl(repository, data) as T
    }

    /** The choices picked so far (group id to its choices), and what takes choices picked on other pages into them. */
    val customisationState: MutableMap<String, MutableSet<String>> get() = repository.selectedChoices
    val menuCartHelper = MenuCartHelper()

    /** The quantity of the customised item (the stepper shows it). */
    val quantityLD = MutableLiveData(1)

    private val itemsLD = MutableLiveData<List<UniversalRvData>>()
    private val loaderVisibilityLD = MutableLiveData<Boolean>()
    private val outOfStockTextLD = MutableLiveData<String?>()
    private val errorMessageLD = MutableLiveData<TextData?>()
    private val fullHeightLD = MutableLiveData(false)
    private val scrollToSectionLD = MutableLiveData<Int>()
    private val showToastLD = MutableLiveData<String>()
    private val bottomSnackBarLD = MutableLiveData<CustomisationBottomSnackBarData?>()
    private val favouriteItemIds = HashSet<String>()

    override fun getOrderType(): OrderType? = repository.initModel?.orderType

    override fun getMenuItem(): ZMenuItem? = repository.getMenuItem(data.itemId)
    override fun getBaseMenuItem(): ZMenuItem? = getMenuItem()
    override fun getResId(): Int = repository.resId

    override fun updateItemQuantity(count: Int, changeType: Int, fromStepper: Boolean) {
        quantityLD.value = count
    }

    /** Whether [count] more of the item reach the cart's limit ("global") or the item's ("item"), counting what the cart holds. */
    override fun isMaxQuantityReached(count: Int, limitType: String, fromStepper: Boolean): Boolean {
        val max = if (limitType == "global") repository.menuInfo?.cartMaxQuantity else getMenuItem()?.maxQuantity
        val inCart = if (limitType == "global") repository.getCartItemCount(repository.selectedItems) else repository.getItemQuantity(data.itemId)
        return max != null && inCart + count >= max
    }

    /** The sheet's header sticks over its list: the item's name. */
    override fun isStickyHeaderEnabled(): Boolean = getSmallHeaderData() != null
    override fun getSmallHeaderData(): MenuCustomisationSmallHeaderData? = getMenuItem()?.let { MenuCustomisationSmallHeaderData(it.name) }

    /** The message of the item's first group whose choices are not enough yet, null when all are. */
    override fun getAddButtonError(): String? =
        getMenuItem()?.groups?.asSequence()?.map { repository.validateMenuGroup(it) }?.firstOrNull { !it.isValid }?.message

    /** Shows [error] and scrolls to the first group still to choose in. */
    override fun handleAddButtonError(error: String, source: String) {
        errorMessageLD.value = TextData(error)
        val index = getMenuItem()?.groups?.indexOfFirst { !repository.validateMenuGroup(it).isValid } ?: -1
        if (index >= 0) scrollToSectionLD.value = index
    }

    /** Adds [count] of the item, in the choices picked, to the cart. */
    override fun addItemToCart(count: Int): Boolean {
        val itemId = getMenuItem()?.id ?: return false
        val choices = repository.selectedChoices.values.flatten().joinToString(",").ifEmpty { itemId }
        repeat(count) { repository.addItemToCart(data.position, itemId, choices) }
        return true
    }

    /** The sheet closed: the choices picked on it are forgotten. */
    override fun onSheetDismissed(addedMenuItem: ZMenuItem?, sendWidgetState: Boolean) = repository.selectedChoices.clear()

    private var selectedSectionIndex = -1

    override fun getSelectedSectionIndex(): Int = selectedSectionIndex

    /** Shows the section of the tab [tabId] (tabs are one per section, in order), picked from [source]. */
    fun selectTab(tabId: String, source: String) {
        val items = itemsLD.value ?: return
        val tabs = items.filterIsInstance<HorizontalRvData>()
            .flatMap { it.horizontalListItems.orEmpty() }
            .filterIsInstance<MenuCustomisationTabRvData>()
        val index = tabs.indexOfFirst { it.tabId == tabId }
        if (index < 0) return
        tabs.forEachIndexed { i, tab -> tab.isSelected = i == index }
        selectedSectionIndex = index
        itemsLD.value = items
    }
    override fun isFullRefreshRequired(): Boolean = true
    override fun onItemsRendered() = Unit

    // The sheet of a menu item posts its rows, loader, out-of-stock text, error and section to scroll to;
    // what it does not show (carousel events, button states, price line, overlays …) stays empty.
    override fun getItemsLD(): LiveData<List<UniversalRvData>> = itemsLD
    override fun getLoaderVisibilityLD(): LiveData<Boolean> = loaderVisibilityLD
    override fun getActionEvent(): LiveData<Any?> = MutableLiveData()
    override fun getButtonDataLD(): LiveData<ButtonData?> = MutableLiveData()
    override fun getTotalPriceLD(): LiveData<String?> = MutableLiveData()
    override fun getButtonMessageLD(): LiveData<String?> = MutableLiveData()
    override fun getOutOfStockTextLD(): LiveData<String?> = outOfStockTextLD
    override fun getNoContentLD(): LiveData<Any?> = MutableLiveData()
    override fun getOverlayStateLD(): LiveData<Any?> = MutableLiveData()
    override fun getErrorMessage(): LiveData<TextData?> = errorMessageLD
    override fun getFullHeightLiveData(): LiveData<Boolean> = fullHeightLD
    override fun getScrollToSectionLD(): LiveData<Int> = scrollToSectionLD
    override fun getDismissSheetLD(): LiveData<Any?> = MutableLiveData()
    override fun getMessageContainerLD(): LiveData<Any?> = MutableLiveData()
    override fun getShowToast(): LiveData<String> = showToastLD
    override fun getBottomSnackBarLD(): LiveData<CustomisationBottomSnackBarData?> = bottomSnackBarLD
    override fun getBottomContainerLD(): LiveData<Pair<CustomisationConfig.Snackbar?, Boolean>> = MutableLiveData()
    override fun getTrackingEventLD(): LiveData<Any?> = MutableLiveData()

    /** Lists the item's groups (one section each) and, when it is out of stock, says so. */
    override fun fetchCustomisationData(retryCount: Int) {
        val item = getMenuItem()
        outOfStockTextLD.value = if (item?.itemState == "out_of_stock") ResourceUtils.getString(R.string.customisation_out_of_stock) else null
        itemsLD.value = item?.groups.orEmpty().map { MenuCustomisationSectionData(it.id, it.name, it) }
    }

    /** Picks (or drops) [choiceId] in the group [groupId]; a group of one choice swaps its choice. */
    fun onChoiceClicked(groupId: String, choiceId: String) {
        val group = getMenuItem()?.groups?.firstOrNull { it.id == groupId } ?: return
        val chosen = repository.selectedChoices.getOrPut(groupId) { LinkedHashSet() }
        if (!chosen.remove(choiceId)) {
            if (group.max == 1) chosen.clear()
            chosen.add(choiceId)
        }
        errorMessageLD.value = null
        fetchCustomisationData(0)
    }

    /** The share and favourite tutorials show once on the device. */
    override fun shouldShowShareTutorial(): Boolean = showOnce("menu_customisation_share_tutorial_shown")
    override fun shouldShowFavouriteTutorial(): Boolean = showOnce("menu_customisation_favourite_tutorial_shown")

    private fun showOnce(key: String): Boolean {
        if (BasePreferencesManager.getBoolean(key, false)) return false
        BasePreferencesManager.putBoolean(key, true)
        return true
    }

    override fun toggleItemFavoriteState(state: ToggleState, itemId: String, disableInteractionBehaviour: Boolean?) {
        if (state == ToggleState.STATE_MARKED) favouriteItemIds.add(itemId) else favouriteItemIds.remove(itemId)
    }

    override fun updateFavouriteState(isFavorite: Boolean) =
        toggleItemFavoriteState(if (isFavorite) ToggleState.STATE_MARKED else ToggleState.STATE_UNMARKED, data.itemId, null)

    /** The snack bar's button was tapped: the snack bar goes. */
    override fun handleSnackBarButtonClick(buttonData: ButtonData?) {
        bottomSnackBarLD.value = null
    }

    /** What the sheet's last load gave: the text shown when it failed (null: it did not fail). */
    class CustomisationData(val errorTextData: ZTextData?)

    var customisationData: CustomisationData? = null
        private set

    /** Where the sheet's load is (a box sheet shows its loader, its content or its error by it). */
    val progressStateLD = MutableLiveData<CustomisationsProgressState>()

    /**
     * Loads the item's choices again ([retryCount] as for [fetchCustomisationData]) and scrolls to the
     * section at [sectionIndex] ([showFullHeight]: the sheet opens at its full height); the state
     * becomes READY, or ERROR with its text when the menu does not hold the item.
     */
    fun refreshCustomisation(retryCount: Int, sectionIndex: Int, showFullHeight: Boolean) {
        fetchCustomisationData(retryCount)
        if (getMenuItem() == null) {
            customisationData = CustomisationData(ZTextData.create(22, ResourceUtils.getString(R.string.error_try_again)))
            progressStateLD.value = CustomisationsProgressState.ERROR
            return
        }
        customisationData = CustomisationData(null)
        fullHeightLD.value = showFullHeight
        scrollToSectionLD.value = sectionIndex
        progressStateLD.value = CustomisationsProgressState.READY
    }
}
