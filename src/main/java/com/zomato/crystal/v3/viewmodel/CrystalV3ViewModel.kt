package com.zomato.crystal.v3.viewmodel

import android.view.MotionEvent
import androidx.lifecycle.LiveData
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.zomato.commons.common.EventWrapper
import com.zomato.commons.events.Event
import com.zomato.crystal.data.CrystalActionObject
import com.zomato.crystal.data.CrystalHeaderViewData
import com.zomato.crystal.data.CrystalResponseV2
import com.zomato.crystal.data.DeliveryBgData
import com.zomato.crystal.data.HeaderData
import com.zomato.crystal.data.MapData
import com.zomato.crystal.viewmodel.CrystalMapViewModel
import com.zomato.crystal.viewmodel.CrystalViewModel
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.crystal.data.OFSEAction
import com.zomato.ui.lib.snippets.SnippetResponseData
import com.zomato.ui.lib.utils.CurrentStatusBar

/**
 * The order-tracking screen's (CrystalFragmentV3) view model: the server's data for one order,
 * split into what each part of the screen shows, and the screen's requests back; its bottom sheet
 * sees it as a [CrystalViewModel]. One-shot events
 * come wrapped in [EventWrapper].
 */
interface CrystalV3ViewModel : CrystalViewModel, CrystalMapViewModel {
    /** The tracked order's id. */
    val tabId: String

    /** Loads the tracked order's page again (e.g. its state changed elsewhere). */
    fun reloadPage()

    /** When the user last started a refresh (ms; 0: never). */
    val lastRefreshTime: Long

    /**
     * Fetches the order again after [delayMillis] (at once when 0) for [source]; a refresh the user
     * asked for ([userInitiated]) is stamped in [lastRefreshTime].
     */
    fun refreshCrystalData(delayMillis: Int, source: String, userInitiated: Boolean)

    /** The order's restaurant id, once the server named it. */
    override val resId: String?

    val crystalResponseLiveData: LiveData<CrystalResponseV2>
    override val crystalMapLiveData: LiveData<MapData>
    val orderStatusTimelineRvLiveData: LiveData<List<UniversalRvData>>
    val showToolbarShimmerLiveData: LiveData<Boolean>
    val showShimmerLiveData: LiveData<Boolean>

    /** Whether the header follows the app bar's scroll (its media pauses and plays, the toolbar fades in): while the order has a header. */
    fun isHeaderAnimationEnabled(): Boolean

    /** Whether the header's media is playing (it plays while the header is fully shown). */
    fun isMediaPlaying(): Boolean

    /** The app bar moved the header: [progress] is 1 with it fully shown, 0 fully collapsed. */
    fun onHeaderProgressChanged(progress: Float)

    /** The bottom sheet's peek height now (the one the page last asked for; null before any). */
    fun calculatePeekHeight(): Int?

    /** The header of the order the timeline container shows; each change re-measures it. */
    val orderStatusContainerLiveData: LiveData<HeaderData>
    val closeCrystalEventLiveData: LiveData<EventWrapper<Unit>>
    val nonMapAndImageStateEvent: LiveData<EventWrapper<Unit>>

    /** The bottom sheet's state and peek height to move to. */
    val modifyBottomSheetHeight: LiveData<Pair<Int, Int>>
    /** True while a polled fetch is under way (the refresh button spins meanwhile). */
    val shouldEnablePollingLD: LiveData<Boolean>

    fun getMapUpdateLiveData(): LiveData<MapData>
    fun getStatusBarColorLiveData(): LiveData<Int>
    fun getShimmerStateLiveData(): LiveData<Boolean>
    fun getOrdersListLiveData(): LiveData<List<UniversalRvData>>
    fun getHeaderDataLiveData(): LiveData<HeaderData>
    fun getBackIconLiveData(): LiveData<IconData>
    fun getRefreshPillLiveData(): LiveData<Boolean>
    fun getTriggerActionEvent(): LiveData<ActionItemData>
    fun getOrderSwitcherVisibilityLiveData(): LiveData<Boolean>
    fun getStatusBarStyleLiveData(): LiveData<CurrentStatusBar>
    fun getOrderSwitcherClickLiveData(): LiveData<HeaderData>
    /** App-wide events (e.g. the order's status changed) for the screen to send to the event bus. */
    fun getCrystalEventLiveData(): LiveData<Event<*>>
    fun getHeaderTitleLiveData(): LiveData<ZTextData>
    fun getBottomSheetMaxHeightLiveData(): LiveData<Int>
    fun getRefreshingStateLiveData(): LiveData<Boolean>
    fun getZLogoVisibilityLiveData(): LiveData<Boolean>
    fun getTopTrackerTagLiveData(): LiveData<ZTextData>
    fun getRefreshButtonVisibilityLiveData(): LiveData<Boolean>
    fun getHeaderPillVisibilityLiveData(): LiveData<Boolean>
    fun getRefreshAlertLiveData(): LiveData<Boolean>
    fun getLoaderVisibilityLiveData(): LiveData<Boolean>
    fun getActionEvent(): LiveData<EventWrapper<ActionItemData?>>
    /** Actions the screen draws itself, with the row they came from and their call's listener. */
    val clickActionObjectLD: LiveData<CrystalActionObject>
    /** The order-for-someone-else actions to open (the page to pick who receives the order). */
    val ofseActionLD: LiveData<OFSEAction?>
    fun getHeaderRefreshLiveData(): LiveData<Unit>
    fun getBgLottieLiveData(): LiveData<String>
    fun getRefreshEvent(): LiveData<EventWrapper<Unit>>
    fun getBottomSheetStateEvent(): LiveData<EventWrapper<Int>>
    fun getOrderSuccessEvent(): LiveData<EventWrapper<Unit>>
    fun getDelaySnippetLiveData(): LiveData<TextData>
    fun getMastheadExpandLiveData(): LiveData<Boolean>
    fun getShowResponseEvent(): LiveData<EventWrapper<Unit>>
    fun getAppUpdateManagerLiveData(): LiveData<AppUpdateManager>
    /** True once the order shows: the screen then asks the store for an update to offer. */
    val initAppUpdateManagerLD: LiveData<Boolean>
    /** Whether the screen offers [info]'s update now: available, flexible, and not offered yet in this run. */
    fun shouldShowAppUpdate(info: AppUpdateInfo): Boolean
    fun getCentreLottieTextLiveData(): LiveData<ZTextData>

    /** True grows the bottom sheet to 70% of the screen, false brings it back to [getBottomSheetHeight]. */
    val expandBottomSheetLiveData: LiveData<Boolean?>
    /** Each value has the timeline's first type-1 row refresh its timer. */
    val timerUpdateLiveData: LiveData<Boolean>
    /** The crystal snippet above the sheet (the first type-1 crystal snippet of the order's items). */
    val crystalSnippetLiveData: LiveData<UniversalRvData?>
    /** The animation the page's bottom lottie plays (the response's listings top image's). */
    val animationLiveData: LiveData<AnimationData>
    /** The bottom sheet's height that the page last set. */
    fun getBottomSheetHeight(): Int
    /** Whether the order's live updates (MQTT) are connected; each change has the page fetch the order again. */
    val isMqttConnected: LiveData<Boolean>
    /** Where a scratch card flies to on the page (x, y above the sheet). */
    val scratchCardTargetLiveData: LiveData<Pair<Float, Float>?>
    /** The bottom sheet's state that the page asked for last (null before any). */
    fun getCurrentBottomsheetState(): Int?
    /** Whether the header above the timeline shows (the order has its data). */
    fun isHeaderVisible(): Boolean
    /** What the header above the timeline shows (null: the order has none). */
    val headerViewLiveData: LiveData<CrystalHeaderViewData?>
    /** The background shown in place of a map (null: the order has a map or nothing). */
    val deliveryBgLiveData: LiveData<DeliveryBgData?>
    /** Whether the header's height is the toolbar's standard one (else the toolbar is measured). */
    fun useDefaultToolbarHeight(): Boolean
    /** How far below the page's top the header sits, under a toolbar [headerHeight] high (null: no header). */
    fun getHeaderOffset(headerHeight: Int, topInset: Int): Int?
    /** Lays the delivery background [data] out below the toolbar, [topOffset] under the status bar. */
    fun updateDeliveryBackground(topOffset: Int, data: DeliveryBgData?, topInset: Int?)
    /** After a masthead tap: (open the sheet fully, collapse it to its peek height). */
    val bottomSheetToggleLiveData: LiveData<Pair<Boolean, Boolean>>
    fun getSeparatorVisibilityLiveData(): LiveData<Boolean>
    fun getTimelineSeparatorVisibilityLiveData(): LiveData<Boolean>
    fun getResetStatusBarLiveData(): LiveData<Unit>
    fun getHideDelaySnippetLiveData(): LiveData<Unit>
    fun getClickActionLiveData(): LiveData<ActionItemData>
    fun getBlurImageVisibilityLiveData(): LiveData<Boolean>
    fun getTopTrackerTitleLiveData(): LiveData<ZTextData>
    fun getTopTrackerSubtitleLiveData(): LiveData<ZTextData>
    fun getTopTrackerVisibilityLiveData(): LiveData<Boolean>
    fun getMastheadToggleEvent(): LiveData<Boolean>
    fun getScratchCardCoordinatesLiveData(): LiveData<Unit>
    fun getStatusBarOverrideLiveData(): LiveData<Int>
    fun getLoaderDismissLiveData(): LiveData<String>

    /** Fetches the order again; [source] names what asked. */
    fun getCrystalData(isFirstLoad: Boolean, source: String?)

    /** Fetches the order again because something on the page asked for fresh data. */
    fun refreshData() = getCrystalData(false, "refresh_pages")

    /** Whether showing the loader should also fetch the order (none fetched yet). */
    fun isRefreshRequired(): Boolean = crystalResponseLiveData.value == null

    /** Fetches the order again. */
    fun refresh() = refreshData()
    fun convertSnippetToRvData(data: SnippetResponseData?): List<UniversalRvData>
    fun setTimelineHeight(height: Int)
    fun setBottomSheetHeight(height: Int)
    fun updateBaseFragmentContainerheight(height: Int)
    fun handleBottomSheetDrag()
    fun onBottomSheetAdjusted()
    fun isMastheadEnabled(): Boolean
    fun isMastheadExpanded(): Boolean
    fun onMastheadTap(event: MotionEvent)
    fun toggleOrderSwitcher()
    fun isOrderSwitcherExpanded(): Boolean
    fun isDelaySnippetHidden(): Boolean
    fun getSnippetBgColor(): Int?
    fun onAddressUpdated()
    fun onSupportResult()
    fun onStaleSession()
    fun trackLifecycleState(state: String)
    fun onFragmentStopped()
    fun stopPolling()
    fun disconnectMqtt()
}
