package com.zomato.walletkit.wallet.dashboard.domainComponents

import androidx.lifecycle.LiveData
import com.zomato.android.zcommons.baseClasses.RequestType
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.network.Resource
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.action.GenericRefreshData
import com.zomato.walletkit.wallet.dashboard.data.ZWalletHeaderData
import com.zomato.walletkit.wallet.snippets.ZWalletPillVR

/**
 * The wallet dashboard's state: its header, the overlay over it, each load's items (as it loads)
 * and the actions to run.
 */
interface ZWalletDashboardViewModel : ZWalletPillVR.Interaction {
    val headerLD: LiveData<ZWalletHeaderData?>
    val overlayLD: LiveData<NitroOverlayData>
    val actionItemDataLD: LiveData<ActionItemData?>

    /** Each load's items: loading, then the part's list items or the failure. */
    fun getPageDataLD(): LiveData<Resource<List<UniversalRvData>>>

    /** The same for the loads that a refresh event asks. */
    fun getRefreshLD(): LiveData<Resource<List<UniversalRvData>>>

    /** Loads the page for [requestType]; [postbackParams] (a filter's, a next part's) go with it. */
    fun loadData(requestType: RequestType, postbackParams: String?)

    /** The kind of the latest load. */
    fun getRequestType(): RequestType?

    /** Lets the next part load (or not, while one is loading). */
    fun setLoadMoreEnabled(enabled: Boolean)

    /** Loads the next part, when there is one and loading it is allowed. */
    fun loadMore()

    /** A refresh event for the dashboard: the page loads again with its [refreshData]. */
    fun onRefreshEvent(refreshData: GenericRefreshData?)
}
