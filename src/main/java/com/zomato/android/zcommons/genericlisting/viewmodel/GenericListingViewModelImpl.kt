package com.zomato.android.zcommons.genericlisting.viewmodel

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zomato.android.zcommons.genericlisting.data.GenericListingResponse
import com.zomato.android.zcommons.genericlisting.repository.GenericListingRepository
import com.zomato.android.zcommons.genericlisting.utils.GenericListingCurator
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.common.DataWrapper
import com.zomato.commons.common.SingleLiveEvent
import com.zomato.commons.network.Resource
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
 * The generic listing page's state: [repository] loads the page, and each answer maps to the
 * overlay (a progress bar while loading, the failure view with a retry after an error, none once
 * the page is there) and to the curated list ([curationLiveData], which is [rvLiveData]).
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
    override val actionLiveData = MutableLiveData<ActionItemData?>()
    override val openPageEvent = SingleLiveEvent<OpenGenericListingPageAction?>()
    override val snackbarEvent = SingleLiveEvent<String?>()
    override val blockerItemsLiveData = MutableLiveData<List<BlockerItemData?>?>()

    /** The page is laid out in one column. */
    override val useStaggered: Boolean? = null

    /** The last page's result snippets, as the server sent them. */
    override var snippets: List<SnippetResponseData?>? = null
        private set

    /** The curated list of the last page; each answer of the repository is mapped on its way here. */
    override val curationLiveData = MediatorLiveData<List<UniversalRvData>>().apply {
        addSource(repository.pageLiveData) { resource -> map(resource)?.let { value = it } }
    }
    override val rvLiveData: LiveData<List<UniversalRvData>> get() = curationLiveData

    /** The overlay and the list together, so that a screen draws both from one observer. */
    override val combinedLiveData = MediatorLiveData<Pair<NitroOverlayData?, List<UniversalRvData>?>>().apply {
        addSource(overlayLiveData) { value = it to curationLiveData.value }
        addSource(curationLiveData) { value = overlayLiveData.value to it }
    }

    /** Sets the overlay that [resource]'s status calls for; returns the curated list of a loaded page. */
    private fun map(resource: Resource<GenericListingResponse>): List<UniversalRvData>? {
        loadingLiveData.value = resource.status == Resource.Status.LOADING
        return when (resource.status) {
            Resource.Status.LOADING -> {
                overlayLiveData.value = NitroOverlayData().apply {
                    overlayType = 2
                    sizeType = 1
                    progressBarType = 1
                }
                null
            }
            Resource.Status.ERROR -> {
                overlayLiveData.value = NitroOverlayData().apply {
                    ncvType = 1
                    ncvRefreshClickListener = View.OnClickListener { retry() }
                    sizeType = 5
                    overlayType = 1
                }
                null
            }
            Resource.Status.SUCCESS -> resource.data?.let { response ->
                snippets = response.results
                overlayLiveData.value = NitroOverlayData().apply { overlayType = 0 }
                GenericListingCurator(useStaggered ?: false).curateGenericResponse(response, null)
            }
        }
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
