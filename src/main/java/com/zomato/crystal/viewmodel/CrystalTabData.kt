/*
 * Merges the page, sheet and tab view model contracts into one type that a single crystal tab
 * implements, so a fragment can reach all three through one reference. On top of them it adds the
 * tab's state flags and the list of adapter rows. It also adds many LiveData channels that push
 * header, timeline, map, polling and payment updates to the UI, plus the commands the UI sends
 * back, such as polling control, bottom sheet state changes and map padding. Polling is driven by
 * startPolling, stopPolling and scheduleStatusPoll, and PollingRunnable reads isRefreshBlocked
 * before each refresh.
 */
package com.zomato.crystal.viewmodel

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.zomato.commons.common.DataWrapper
import com.zomato.commons.common.SingleLiveEvent
import com.zomato.crystal.data.ActiveOrder
import com.zomato.crystal.data.CrystalResponseV2
import com.zomato.crystal.data.HeaderData
import com.zomato.crystal.init.InitializationException
import com.zomato.crystal.util.DownloadInvoiceHelper
import com.zomato.crystal.view.CrystalActivityV2
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.tooltip.TooltipActionData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.crystal.type5.Type5SnippetData
import com.zomato.ui.lib.organisms.snippets.instructions.v2.view.InstructionsView

interface CrystalTabData : 
    CrystalViewModel, 
    CrystalSheetViewModel, 
    CrystalTabViewModel {
    
    override val tabId: String
    /**
     * This overrides the nullable selectedTabIndex from CrystalSheetViewModel with a non-null Int,
     * which Kotlin allows because Int is a subtype of Int?, so every implementation must always
     * supply an index.
     */
    override val selectedTabIndex: Int
    /**
     * The rows are nullable, which matches the ArrayList<UniversalRvData?> that
     * updateCarouselItems and appendRvItems accept.
     */
    val rvItems : ArrayList<UniversalRvData?>
    /**
     * This is declared var so the helper can be set or cleared after construction, and null is a
     * valid state.
     */
    var invoiceHelper : DownloadInvoiceHelper?
    val headerData: HeaderData?
    val isMapVisible : Boolean
    val isOrderActive : Boolean
    val isFullyExpanded : Boolean
    /**
     * PollingRunnable checks this before every refresh and skips the poll entirely while it is
     * true.
     */
    val isRefreshBlocked : Boolean
    val showToolbarShimmerLiveData : LiveData<Boolean>
    val showShimmerLiveData : LiveData<Boolean>
    val pollingLiveData : MutableLiveData<Unit>
    val anchorLiveData : MediatorLiveData<*>
    val carouselItemLiveData : MutableLiveData<UniversalRvData>
    val headerLiveData : MutableLiveData<HeaderData>
    val titleLiveData : MutableLiveData<String>
    val sheetStateLiveData : MutableLiveData<*>
    val addressLiveData : MutableLiveData<*>
    val supportLiveData : MutableLiveData<*>
    val invoiceLiveData : MutableLiveData<*>
    val bottomSheetLiveData : MutableLiveData<*>
    val footerLiveData : MutableLiveData<*>
    val etaLiveData : MutableLiveData<*>
    val timerLiveData : MutableLiveData<*>
    val voucherLiveData : MutableLiveData<String>
    val statusLiveData : MutableLiveData<String>
    val pipLiveData : MutableLiveData<*>
    val videoLiveData : MutableLiveData<*>
    val riderLiveData : MutableLiveData<*>
    val offerLiveData : MutableLiveData<Unit>
    val deliveryLiveData : MutableLiveData<*>
    val timerTextLiveData : MutableLiveData<*>
    val refundLiveData : MutableLiveData<*>
    val bannerLiveData : MutableLiveData<*>
    val paymentStatusLiveData : MutableLiveData<String>
    val notificationLiveData : MutableLiveData<*>
    val scrollStateLiveData : MutableLiveData<*>
    val orderLiveData : MutableLiveData<*>
    val refreshLiveData : MutableLiveData<*>
    val scrollLiveData : MutableLiveData<*>
    val loadingLiveData : MutableLiveData<*>
    val audioLiveData : MutableLiveData<*>
    val instructionsLiveData : MutableLiveData<*>
    val feedbackLiveData : MutableLiveData<*>
    val closeCrystalEventLiveData: LiveData<DataWrapper<Boolean>>
    val nonMapAndImageStateEvent: LiveData<DataWrapper<Pair<Boolean, Boolean>>>
    val shouldEnablePollingLD : LiveData<Boolean>
    val orderStatusContainerLiveData: LiveData<HeaderData>
    val orderStatusTimelineRvLiveData: LiveData<List<UniversalRvData>>
    /**
     * This holds the latest response, and PollingTick reads the order status and the MQTT retry
     * interval from its current value on each tick.
     */
    val crystalResponseLiveData: LiveData<CrystalResponseV2>
    val menuLiveData: MutableLiveData<*>
    val switchLiveData : MediatorLiveData<*>
    val toastEvent : SingleLiveEvent<Void>
    val dismissEvent : SingleLiveEvent<Void>
    val combinedLiveData: MediatorLiveData<Void>
    val subscriptionLiveData : MutableLiveData<*>
    fun handleIfAnchorHeightHasChanged(height : Int)
    fun handleActionClick(type: ActionItemData?, crystalType: String?, callback: InstructionsView.Callback?)
    fun trackOrderUpdate(orderStatus: String, firstTimeStamp: Long, secondTimeStamp: String?)
    fun blockRefresh(status: Boolean)
    fun scheduleStatusPoll(delayMillis : Long, reason : String?, updateTimeStamp: Boolean)
    fun setMapInteractive(interactive: Boolean)
    fun showTimeline()
    fun openInvoice(url: String?)
    fun dismissSheet()
    fun selectActiveOrder(activeOrder: ActiveOrder?)
    fun updateTimeline()
    fun refreshCrystalData()
    fun setHeaderIcon(headerImage: IconData?, isBottomSheetClosed: Boolean)
    fun setRefreshEnabled(enabled: Boolean)
    fun clearCarousel()
    fun onVideoSoundToggled(isSoundOn: Boolean)
    fun dismissDialog()
    fun handleBottomSheetDrag()
    fun updateBaseFragmentContainerheight(height: Int)
    @Throws(InitializationException::class)
    fun checkInAppUpdate(appUpdateManager: com.google.android.play.core.appupdate.a_2?): Boolean
    fun resetSnippetState()
    fun clearSnippetCache()
    fun startPolling()
    fun stopPolling()
    fun refreshMap()
    fun updateBottomSheetState(bottomSheetState: Int)
    fun setPipState(pipState : CrystalActivityV2.PIPState?)
    fun setVisibleSnippetCount(visibleSnippetCount : Int)
    fun updateGoogleMapPadding(topPadding : Int?, bottomPadding : Int?)
    fun collapseBottomSheet()
    fun setFullScreen(fullScreen: Boolean)
    fun showTooltip(tooltipData: TooltipActionData, container: View?)
    fun cancelPendingRequests()
    fun setLoading(isLoading: Boolean?)
    fun updateType5Snippet(data: Type5SnippetData?, showLoader: Boolean?)
    fun clearErrors()
}
