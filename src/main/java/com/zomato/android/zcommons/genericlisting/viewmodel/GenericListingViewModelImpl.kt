package com.zomato.android.zcommons.genericlisting.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zomato.android.zcommons.genericlisting.data.GenericListingResponse
import com.zomato.android.zcommons.genericlisting.repository.GenericListingRepository
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.common.DataWrapper
import com.zomato.commons.common.SingleLiveEvent
import com.zomato.commons.network.Resource
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.CartButtonNetworkData
import com.zomato.ui.lib.data.action.AlertActionData
import com.zomato.ui.lib.data.action.BlockerItemData
import com.zomato.ui.lib.data.action.HeaderData
import com.zomato.ui.lib.data.action.OpenGenericListingPageAction
import com.zomato.ui.lib.snippets.SnippetResponseData
import com.zomato.ui.lib.utils.rv.pulltorefresh.PullToRefreshModel

/**
 * The generic listing page's state: [repository] loads the page, and [ViewModelResultMapper] maps
 * each answer to the overlay (a progress bar while loading, the failure view with a retry after an
 * error, none once the page is there), the page's header, colour, button … and the curated list.
 * [headerData] is the header that the opening action gave the page.
 */
class GenericListingViewModelImpl(
    private val repository: GenericListingRepository,
    headerData: HeaderData?
) : ViewModel(), GenericListingViewModel {

    /** Builds the view model of a page loaded by [repository] under [headerData]. */
    class Factory(private val repository: GenericListingRepository, private val headerData: HeaderData?) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = GenericListingViewModelImpl(repository, headerData) as T
    }

    override val overlayLiveData = MutableLiveData<NitroOverlayData?>()
    override val nitroOverlayLiveData: MutableLiveData<NitroOverlayData?> get() = overlayLiveData
    override val loadingLiveData = MutableLiveData<Boolean>()
    override val headerLiveData = MutableLiveData<HeaderData?>(headerData)
    override val titleLiveData = MutableLiveData<String?>(headerData?.title?.text)
    override val pullToRefreshLiveData = MutableLiveData<PullToRefreshModel?>()
    override val nativeAlertDialogEventLiveData = MutableLiveData<DataWrapper<AlertActionData?>?>()
    override val toastEventLiveData = MutableLiveData<DataWrapper<String?>?>()
    override val cartButtonLiveData: MutableLiveData<CartButtonNetworkData?>? = MutableLiveData()
    override val bottomButtonLiveData = MutableLiveData<Any?>()
    override val actionLiveData = SingleLiveEvent<ActionItemData?>()
    override val openPageEvent = SingleLiveEvent<OpenGenericListingPageAction?>()
    override val snackbarEvent = SingleLiveEvent<String?>()
    override val blockerItemsLiveData = MutableLiveData<List<BlockerItemData?>?>()

    /** Whether the last page asked for a staggered layout (null until a page has said). */
    override var useStaggered: Boolean? = null

    /** The last page's result snippets, as the server sent them. */
    var results: List<SnippetResponseData?>? = null
    override val snippets: List<SnippetResponseData?>? get() = results

    /** The last page's background colour. */
    val bgColorLiveData: MutableLiveData<ColorData?>? = MutableLiveData()

    /** The last page's polling settings, as the server sent them. */
    val pollingLiveData = MutableLiveData<Any?>()

    /** The curated list of the last page, which [ViewModelResultMapper] publishes. */
    val listLiveData: LiveData<List<UniversalRvData>> = MutableLiveData()
    override val rvLiveData: LiveData<List<UniversalRvData>> get() = listLiveData

    /**
     * Each answer of the repository mapped by [ViewModelResultMapper] (mode 0), which sets the
     * overlay, the page's other LiveData and [listLiveData]; its value is the loaded page.
     */
    override val curationLiveData = MediatorLiveData<GenericListingResponse?>().apply {
        val mapper = ViewModelResultMapper(this@GenericListingViewModelImpl, 0)
        addSource(repository.pageLiveData) { resource ->
            loadingLiveData.value = resource.status == Resource.Status.LOADING
            value = mapper.apply(resource) as GenericListingResponse?
        }
    }

    /** The overlay and the list together, so that a screen draws both from one observer. */
    override val combinedLiveData = MediatorLiveData<Pair<NitroOverlayData?, List<UniversalRvData>?>>().apply {
        addSource(overlayLiveData) { value = it to listLiveData.value }
        addSource(curationLiveData) { value = overlayLiveData.value to listLiveData.value }
    }

    override fun fetchData() = repository.fetchData()

    override fun retry() = fetchData()

    override fun refresh() = fetchData()

    /** An action that opens another listing page goes to [openPageEvent]; any other to [actionLiveData]. */
    override fun onActionClicked(actionItem: ActionItemData?, element: String?) {
        if (shouldHandleAction(actionItem)) {
            openPageEvent.value = actionItem?.actionData as OpenGenericListingPageAction
        } else {
            actionLiveData.value = actionItem
        }
    }

    override fun shouldHandleAction(actionItem: ActionItemData?): Boolean =
        actionItem?.actionData is OpenGenericListingPageAction
}
