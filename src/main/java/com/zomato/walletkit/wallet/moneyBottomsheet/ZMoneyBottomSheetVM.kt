package com.zomato.walletkit.wallet.moneyBottomsheet

import androidx.lifecycle.LiveData
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.ui.atomiclib.data.action.ActionCallback
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** The money sheet's state and what it does ([ZMoneyBottomSheet] shows it). */
interface ZMoneyBottomSheetVM : ActionCallback {
    val bottomSheetData: LiveData<ZMoneyBottomSheetPageData>
    val rvItemsLD: LiveData<List<UniversalRvData>>
    val topContainerLD: LiveData<ZMoneyBottomSheetPageData.TopContainer?>
    val bottomContainerLD: LiveData<ZMoneyBottomSheetPageData.BottomContainer?>
    val overlayLD: LiveData<NitroOverlayData>
    val resolveClickActionLD: LiveData<ActionItemData>
    val showRefreshProgress: LiveData<Boolean>
    val onMoneySelectionSuccess: LiveData<ActionItemData?>
    val showBottomButtonLoader: LiveData<Boolean>
    val disableTouchOnPage: LiveData<Boolean>

    /** Fetches the page (again when [isRefresh]), or its next part when [loadMoreData] is given. */
    fun fetchPageData(isRefresh: Boolean, loadMoreData: LoadMoreData?)
    fun onBottomButtonClicked()
    fun onPointsExhausted()
    /** Turns the money off ([clear]) or on again for the payment's split. */
    fun clearSplitHubRatioEntities(clear: Boolean)
    /** Shows the bottom container that the page's message data gives for the money being on or off. */
    fun calculateRatioItemDataFromMessageData()
}
