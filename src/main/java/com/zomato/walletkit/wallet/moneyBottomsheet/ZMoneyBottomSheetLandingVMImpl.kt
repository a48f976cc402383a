package com.zomato.walletkit.wallet.moneyBottomsheet

import com.library.zomato.ordering.searchv14.source.curators.SnippetCurator
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.utils.NitroOverlayHelper
import com.zomato.android.zcommons.utils.ui.CommonsSnippetInteractionProvider
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.walletkit.wallet.utils.MoneySelectionBottomSheetData
import java.net.URLEncoder

/**
 * The money sheet's page, fetched with the sheet's [initData]: its rows, title and bottom button.
 * The money toggle picks the bottom container that the page's message data gives for it; the
 * bottom button's tap selects the money (its action goes to the sheet's selection callback).
 */
class ZMoneyBottomSheetLandingVMImpl(
    private val initData: MoneySelectionBottomSheetData,
    private val repository: ZMoneyBottomSheetRepository,
    val interactionProvider: CommonsSnippetInteractionProvider
) : ViewModel(), ZMoneyBottomSheetVM {

    override val bottomSheetData = MutableLiveData<ZMoneyBottomSheetPageData>()
    override val rvItemsLD = MutableLiveData<List<UniversalRvData>>()
    override val topContainerLD = MutableLiveData<ZMoneyBottomSheetPageData.TopContainer?>()
    override val bottomContainerLD = MutableLiveData<ZMoneyBottomSheetPageData.BottomContainer?>()
    override val overlayLD = MutableLiveData<NitroOverlayData>()
    override val resolveClickActionLD = MutableLiveData<ActionItemData>()
    override val showRefreshProgress = MutableLiveData<Boolean>()
    override val onMoneySelectionSuccess = MutableLiveData<ActionItemData?>()
    override val showBottomButtonLoader = MutableLiveData<Boolean>()
    override val disableTouchOnPage = MutableLiveData<Boolean>()

    /** Whether the money is used for the payment (the toggle); points running out turns it off. */
    var isMoneyEnabled = true
        private set

    override fun fetchPageData(isRefresh: Boolean, loadMoreData: LoadMoreData?) {
        when {
            loadMoreData != null -> disableTouchOnPage.value = true
            isRefresh -> {
                showRefreshProgress.value = true
                showBottomButtonLoader.value = true
            }
            else -> overlayLD.value = NitroOverlayHelper.getLoadingData()
        }
        val params = listOfNotNull(initData.postParams, loadMoreData?.postbackParams?.let { "postback_params=${URLEncoder.encode(it, "UTF-8")}" })
        repository.fetchPageData(params.joinToString("&")) { page ->
            showRefreshProgress.value = false
            showBottomButtonLoader.value = false
            disableTouchOnPage.value = false
            if (page == null) {
                overlayLD.value = NitroOverlayHelper.getErrorData { fetchPageData(false, loadMoreData) }
                return@fetchPageData
            }
            overlayLD.value = NitroOverlayHelper.getHiddenData()
            bottomSheetData.value = page
            val rows = SnippetCurator.curateSnippets(page.items)
            rvItemsLD.value = if (loadMoreData != null) rvItemsLD.value.orEmpty() + rows else rows
            topContainerLD.value = page.topContainer
            bottomContainerLD.value = page.bottomContainer
            page.action?.let { resolveClickActionLD.value = it }
        }
    }

    override fun onBottomButtonClicked() {
        onMoneySelectionSuccess.value = bottomContainerLD.value?.buttonData?.clickAction
    }

    override fun onPointsExhausted() {
        clearSplitHubRatioEntities(true)
        calculateRatioItemDataFromMessageData()
    }

    override fun clearSplitHubRatioEntities(clear: Boolean) {
        isMoneyEnabled = !clear
    }

    override fun calculateRatioItemDataFromMessageData() {
        val messages = bottomSheetData.value?.messageData ?: return
        bottomContainerLD.value = if (isMoneyEnabled) messages.enabled else messages.disabled
    }

    /** An action that called the server went through: the page is fetched again. */
    override fun onSuccess(actionItemData: ActionItemData?) = fetchPageData(true, null)

    /** An action that called the server failed: the page stays as it is, touchable again. */
    override fun onFailure(actionItemData: ActionItemData?) {
        disableTouchOnPage.value = false
    }

    /** Makes the view model of a sheet opened with [data]. */
    class Factory(
        private val data: MoneySelectionBottomSheetData,
        private val repository: ZMoneyBottomSheetRepository,
        private val interactionProvider: CommonsSnippetInteractionProvider
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            ZMoneyBottomSheetLandingVMImpl(data, repository, interactionProvider) as T
    }
}
