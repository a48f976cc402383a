/*
 * Declares what a generic listing screen's view model must expose to its view and what the view
 * may ask it to do. Observable streams carry the list rows, overlays, loading state, header,
 * title, toasts, alerts, blocker items and the cart and bottom buttons. Commands cover fetching,
 * retrying, refreshing and handling actions. handleClickAction is the one member with a body, and
 * it forwards to onActionClicked with a null element.
 */
package com.zomato.android.zcommons.genericlisting.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.zomato.android.zcommons.baseinterface.BaseViewModelContract
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.common.DataWrapper
import com.zomato.commons.common.SingleLiveEvent
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.CartButtonNetworkData
import com.zomato.ui.lib.data.action.AlertActionData
import com.zomato.ui.lib.data.action.BlockerItemData
import com.zomato.ui.lib.data.action.HeaderData
import com.zomato.ui.lib.data.action.OpenGenericListingPageAction
import com.zomato.ui.lib.snippets.SnippetResponseData
import com.zomato.ui.lib.utils.rv.pulltorefresh.PullToRefreshModel

interface GenericListingViewModel : BaseViewModelContract {
    val pullToRefreshLiveData: MutableLiveData<PullToRefreshModel?>
    val rvLiveData: LiveData<List<UniversalRvData>>
    val nativeAlertDialogEventLiveData: LiveData<DataWrapper<AlertActionData?>?>
    val overlayLiveData: LiveData<NitroOverlayData?>
    /**
     * Nullable, so readers need their own fallback when the layout choice is unset.
     */
    val useStaggered: Boolean?
    val loadingLiveData: MutableLiveData<Boolean>
    val toastEventLiveData: LiveData<DataWrapper<String?>?>
    val headerLiveData: MutableLiveData<HeaderData?>
    /**
     * Both the list and its entries may be null, so consumers must handle each.
     */
    val snippets: List<SnippetResponseData?>?
    val cartButtonLiveData: MutableLiveData<CartButtonNetworkData?>?
    val bottomButtonLiveData: MutableLiveData<*>
    val actionLiveData: LiveData<ActionItemData?>
    val openPageEvent: SingleLiveEvent<OpenGenericListingPageAction?>
    /**
     * Star-projected, so holders can observe it but cannot post a value without a cast.
     */
    val snackbarEvent: SingleLiveEvent<*>
    val titleLiveData: MutableLiveData<String?>
    val blockerItemsLiveData: MutableLiveData<List<BlockerItemData?>?>
    val nitroOverlayLiveData: MutableLiveData<NitroOverlayData?>
    /**
     * Like combinedLiveData below, its element type is hidden, so observers must cast what they
     * receive.
     */
    val curationLiveData: MediatorLiveData<*>
    val combinedLiveData: MediatorLiveData<*>
    fun fetchData()
    /**
     * element may be null; handleClickAction relies on that to report an action that has no
     * snippet tied to it.
     */
    fun onActionClicked(actionItem: ActionItemData?, element: String?)

    /** Runs [actionItem] of the page (a button's), as [onActionClicked] does for no named snippet. */
    fun handleClickAction(actionItem: ActionItemData?) = onActionClicked(actionItem, null)
    /**
     * Lets callers ask before dispatching whether this view model takes responsibility for the
     * given action.
     */
    fun shouldHandleAction(actionItem: ActionItemData?): Boolean
    /**
     * ViewModelResultMapper calls retry on GenericListingViewModelImpl from the refresh button of
     * the error overlay.
     */
    fun retry()
    fun refresh()
}
