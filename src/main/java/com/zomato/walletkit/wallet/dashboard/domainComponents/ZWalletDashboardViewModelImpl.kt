/*
 * Runs every dashboard load: loadData, loadMore, pill clicks and refresh events all go through
 * load. Refreshes post to the refresh LiveData, and all other loads post to the page LiveData. A
 * generation counter lets only the latest load's result land, so a late response never overwrites
 * newer state. Each successful part sets hasMore and nextPostbackParams, and loadMore reads them.
 * loadMore also does nothing until the view calls setLoadMoreEnabled(true).
 */
package com.zomato.walletkit.wallet.dashboard.domainComponents

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.zomato.android.zcommons.baseClasses.RequestType
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.utils.NitroOverlayHelper
import com.zomato.commons.network.Resource
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.action.GenericRefreshData
import com.zomato.walletkit.WalletKitUtils
import com.zomato.walletkit.wallet.ZWalletActivity
import com.zomato.walletkit.wallet.dashboard.data.ZWalletHeaderData
import com.zomato.walletkit.wallet.snippets.ZWalletPillData
import kotlinx.coroutines.launch

/**
 * Loads the wallet dashboard through [repository] with the page's params ([initModel]): each load
 * posts loading, then the part's items (its header too) or the failure. A part that says more
 * follows is followed by the next one, asked with its postback params, once the list allows it.
 */
class ZWalletDashboardViewModelImpl(
    private val repository: ZWalletDashboardRepository,
    private val initModel: ZWalletActivity.InitModel?,
) : ViewModel(), ZWalletDashboardViewModel {

    class Factory(
        private val repository: ZWalletDashboardRepository,
        private val initModel: ZWalletActivity.InitModel?,
    ) : ViewModelProvider.Factory {
        /**
         * The cast is unchecked: this view model is returned for whatever class is asked for.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = ZWalletDashboardViewModelImpl(repository, initModel) as T
    }

    override val headerLD = MutableLiveData<ZWalletHeaderData?>()
    override val overlayLD = MutableLiveData<NitroOverlayData>()
    override val actionItemDataLD = MutableLiveData<ActionItemData?>()
    private val pageDataLD = MutableLiveData<Resource<List<UniversalRvData>>>()
    private val refreshLD = MutableLiveData<Resource<List<UniversalRvData>>>()

    private var requestType: RequestType? = null
    /**
     * Starts false, so loadMore does nothing until the view enables it.
     */
    private var loadMoreEnabled = false
    private var hasMore = false
    private var nextPostbackParams: String? = null
    /**
     * Bumped on every load; a finished request whose number no longer matches is dropped.
     */
    private var loadGeneration = 0

    override fun getPageDataLD(): LiveData<Resource<List<UniversalRvData>>> = pageDataLD

    override fun getRefreshLD(): LiveData<Resource<List<UniversalRvData>>> = refreshLD

    override fun getRequestType(): RequestType? = requestType

    override fun setLoadMoreEnabled(enabled: Boolean) {
        loadMoreEnabled = enabled
    }

    override fun loadData(requestType: RequestType, postbackParams: String?) = load(requestType, postbackParams, pageDataLD)

    override fun loadMore() {
        // Both values come from the latest successful load, refreshes included, so this asks for
        // the part after the one last received.
        if (loadMoreEnabled && hasMore) loadData(RequestType.LOAD_MORE, nextPostbackParams)
    }

    override fun onRefreshEvent(refreshData: GenericRefreshData?) {
        // Only refreshes put up the loading overlay here; first, filter and next-part loads do
        // not.
        overlayLD.value = NitroOverlayHelper.getLoadingData()
        load(RequestType.NORMAL, refreshData?.postbackParams, refreshLD)
    }

    override fun onPillClicked(pill: ZWalletPillData.Pill) {
        loadData(RequestType.FILTERS, pill.postbackParams)
    }

    private fun load(type: RequestType, postbackParams: String?, target: MutableLiveData<Resource<List<UniversalRvData>>>) {
        requestType = type
        target.value = Resource.loading()
        // Copies the deep link params into a new map, so adding postback_params leaves initModel's
        // map unchanged; with no initModel the map starts empty.
        val params = HashMap(initModel?.deeplinkQueryParams.orEmpty())
        postbackParams?.let { params["postback_params"] = it }
        // Taken before launch. For example, load A takes 1 and a pill load B takes 2; when A's
        // response then arrives, it sees 1 != 2 and is dropped.
        val generation = ++loadGeneration
        viewModelScope.launch {
            val response = runCatching { repository.fetchDashboard(params) }.getOrElse {
                // A failure posts its error only if no newer load has started; hasMore and the
                // postback params keep their earlier values.
                if (generation == loadGeneration) target.value = Resource.error(it.message)
                return@launch
            }
            if (generation != loadGeneration) return@launch
            // A part without a header leaves the shown header as it was.
            response.header?.let { headerLD.value = it }
            hasMore = response.hasMore == true
            nextPostbackParams = response.postbackParams
            // The value holds only this part's items; the kind of load that produced them stays
            // readable through getRequestType.
            target.value = Resource.success(WalletKitUtils.buildSnippets(response.results))
            // Set after the items, so the action's observers run once the list's observers have
            // the new rows.
            response.actionItemData?.let { actionItemDataLD.value = it }
        }
    }
}
