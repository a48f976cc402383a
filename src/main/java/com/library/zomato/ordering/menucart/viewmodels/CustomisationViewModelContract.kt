package com.library.zomato.ordering.menucart.viewmodels

import androidx.lifecycle.LiveData
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.data.dine.CustomisationBottomSnackBarData
import com.library.zomato.ordering.menucart.rv.data.ToggleState
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationSmallHeaderData
import com.library.zomato.ordering.data.CustomisationConfig
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * The customisation sheet's view model, as the sheet (BaseMenuCustomizationFragment) reads and
 * drives it: the item being customised, its rows and the sheet's state, and what the user does.
 */
interface CustomisationViewModelContract {
    /** The item as customised so far, and the item as the menu has it. */
    fun getMenuItem(): ZMenuItem?
    fun getBaseMenuItem(): ZMenuItem?
    fun getResId(): Int

    /** Sets the item's quantity to [count]; [changeType] 1 adds, 2 removes; [fromStepper] when the stepper changed it. */
    fun updateItemQuantity(count: Int, changeType: Int, fromStepper: Boolean)

    /** Whether [count] items reach the limit of [limitType] ("global": the cart's, "item": the item's). */
    fun isMaxQuantityReached(count: Int, limitType: String, fromStepper: Boolean): Boolean

    fun isStickyHeaderEnabled(): Boolean
    fun getSmallHeaderData(): MenuCustomisationSmallHeaderData?

    /** Why the item can't be added yet (a group still to choose in), null when it can. */
    fun getAddButtonError(): String?
    fun handleAddButtonError(error: String, source: String)

    /** Adds [count] of the customised item to the cart; whether it was added. */
    fun addItemToCart(count: Int): Boolean

    /** The sheet closed, [addedMenuItem] (if any) having been added; [sendWidgetState] reports the sheet's state. */
    fun onSheetDismissed(addedMenuItem: ZMenuItem?, sendWidgetState: Boolean)

    fun getSelectedSectionIndex(): Int
    fun isFullRefreshRequired(): Boolean
    fun onItemsRendered()

    fun getItemsLD(): LiveData<List<UniversalRvData>>
    fun getLoaderVisibilityLD(): LiveData<Boolean>
    fun getActionEvent(): LiveData<Any?>
    fun getButtonDataLD(): LiveData<ButtonData?>
    fun getTotalPriceLD(): LiveData<String?>
    fun getButtonMessageLD(): LiveData<String?>
    /** The out-of-stock text (the Add button hides while there is one). */
    fun getOutOfStockTextLD(): LiveData<String?>
    fun getNoContentLD(): LiveData<Any?>
    fun getOverlayStateLD(): LiveData<Any?>
    /** The sheet's error text (the sheet shows it, and resizes in full height mode). */
    fun getErrorMessage(): LiveData<TextData?>
    /** Whether the sheet is open at full height (an error then resizes it). */
    fun getFullHeightLiveData(): LiveData<Boolean>
    /** The index of the group to scroll to (the first invalid one). */
    fun getScrollToSectionLD(): LiveData<Int>
    fun getDismissSheetLD(): LiveData<Any?>
    fun getMessageContainerLD(): LiveData<Any?>
    fun getShowToast(): LiveData<String>
    fun getBottomSnackBarLD(): LiveData<CustomisationBottomSnackBarData?>
    /** The snackbar shown instead of the checkout button, and whether the buttons show. */
    fun getBottomContainerLD(): LiveData<Pair<CustomisationConfig.Snackbar?, Boolean>>
    fun getTrackingEventLD(): LiveData<Any?>

    /** Loads the item's customisation groups ([retryCount]: the attempts so far). */
    fun fetchCustomisationData(retryCount: Int)

    fun shouldShowShareTutorial(): Boolean
    fun shouldShowFavouriteTutorial(): Boolean
    fun toggleItemFavoriteState(state: ToggleState, itemId: String, disableInteractionBehaviour: Boolean?)
    fun updateFavouriteState(isFavorite: Boolean)

    /** The snack bar's button was tapped (its action runs after this). */
    fun handleSnackBarButtonClick(buttonData: ButtonData?)
}
