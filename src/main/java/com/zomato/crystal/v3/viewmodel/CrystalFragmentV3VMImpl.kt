package com.zomato.crystal.v3.viewmodel

import android.os.Handler
import android.os.Looper
import android.view.View
import com.application.zomato.app.ZomatoApp
import com.google.gson.Gson
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.refreshAction.data.RefreshCrystalPageData
import com.zomato.commons.network.utils.NetworkUtils
import com.zomato.crystal.data.CrystalActionObject
import com.zomato.crystal.data.MqttCrystalTrackingMessagePayload
import com.zomato.crystal.data.PollingData
import com.zomato.crystal.data.BlockerItem
import com.zomato.crystal.data.ShuffleItemsData
import com.zomato.crystal.data.TooltipData
import com.zomato.crystal.data.TopTrackerData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.lib.data.action.UpdateSectionVisibilityAction
import com.zomato.ui.lib.data.media.Media
import com.zomato.ui.lib.organisms.snippets.crystal.data.OFSEAction
import com.zomato.ui.lib.organisms.snippets.imagetext.type31.ImageTextSnippetDataType31
import com.zomato.ui.lib.organisms.snippets.timer.type2.TimerSnippetDataType2
import java.io.File
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import android.view.MotionEvent
import androidx.lifecycle.LiveData
import com.application.zomato.feedingindia.cartPage.view.ObserverDispatcher
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import com.zomato.crystal.util.AppUpdateState
import com.zomato.crystal.util.PollDataTrackingDTO
import com.zomato.crystal.util.RVType
import com.zomato.crystal.util.mqtt.CrystalMqttClient
import com.zomato.crystal.viewmodel.CrystalFragmentV2VM
import com.zomato.ui.atomiclib.data.action.ActionCallback
import com.zomato.ui.atomiclib.init.AtomicInit
import java.util.Collections
import java.util.IdentityHashMap
import androidx.lifecycle.ViewModelProvider
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.zomato.commons.common.DataWrapper
import com.zomato.commons.common.SingleEvent
import com.zomato.ui.lib.organisms.snippets.crystal.data.RestaurantRatingSnippetData
import com.zomato.ui.lib.organisms.snippets.crystal.type2.CrystalSnippetDataType2
import com.zomato.commons.common.EventWrapper
import com.zomato.commons.events.Event
import com.zomato.commons.network.Resource
import com.zomato.crystal.data.CrystalResponseV2
import com.zomato.crystal.data.DeliveryBgData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.crystal.data.CrystalHeaderViewData
import com.zomato.crystal.data.HeaderData
import com.zomato.crystal.data.MapData
import com.zomato.crystal.data.MqttConfig
import com.zomato.crystal.data.OrderStatusUpdateEvent
import com.zomato.crystal.init.OrderTrackingSDK
import com.zomato.crystal.repository.CrystalRepository
import com.zomato.crystal.util.CrystalCuratorV2Impl
import com.zomato.crystal.util.CrystalFragmentInteraction
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.action.UpdateSnippetActionData
import com.zomato.ui.lib.data.action.UpdateSnippetActionListener
import com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetDataType1
import com.zomato.ui.lib.snippets.SnippetResponseData
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.lib.utils.CurrentStatusBar
import java.lang.ref.WeakReference

/**
 * The order-tracking screen's view model. It fetches order [tabId] through [repository], splits
 * each answer into what the header, map, timeline, order switcher and bottom sheet show, and
 * fetches again every polling interval the server names while the screen is shown, and on each
 * message of the order's MQTT topic.
 */
class CrystalFragmentV3VMImpl(
    tabId: String,
    val repository: CrystalRepository,
    /** Turns the order's snippets into list items. */
    val dataConverter: CrystalCuratorV2Impl,
    private val mqttClient: CrystalMqttClient?,
    /** Where the screen was opened from (e.g. "aerobar"). */
    private val source: String,
    fragmentInteraction: CrystalFragmentInteraction?,
    /** The deep link's parameters; they go with every fetch. */
    private val deepLinkParams: HashMap<*, *>?,
    /** An action the screen runs once, when the order's first data arrived. */
    private var blockerData: ActionItemData?,
    snippetActionListener: UpdateSnippetActionListener?
) : CrystalFragmentV2VM(), CrystalV3ViewModel {

    override var tabId: String = tabId
    override var resId: String? = null
        private set

    private val fragmentInteraction = WeakReference(fragmentInteraction)
    private val snippetActionListener = WeakReference(snippetActionListener)

    private val _crystalResponse = MutableLiveData<CrystalResponseV2>()
    override val crystalResponseLiveData: LiveData<CrystalResponseV2> = _crystalResponse
    /** A snippet of the page whose data changed in place (a rating given …), to redraw. */
    val snippetUpdateLiveData = MutableLiveData<SingleEvent<Any>>()
    /** The identifiers of the page's restaurant rating snippet and its type 2 snippet (null while the page has none). */
    val ratingSnippetIdentifier: String?
        get() = _crystalResponse.value?.items?.firstOrNull { it.snippetData is RestaurantRatingSnippetData }?.snippetConfig?.identifier
    /** The identifier of the page's second restaurant rating snippet (its V2 version; null while it has fewer). */
    val ratingSnippetV2Identifier: String?
        get() = _crystalResponse.value?.items?.filter { it.snippetData is RestaurantRatingSnippetData }?.getOrNull(1)?.snippetConfig?.identifier
    val type2SnippetIdentifier: String?
        get() = _crystalResponse.value?.items?.firstOrNull { it.snippetData is CrystalSnippetDataType2 }?.snippetConfig?.identifier
    /** Set by a tap on the page's error overlay: its primary and its secondary event. */
    val clickEvent = MutableLiveData<Boolean>()
    val secondaryClickEvent = MutableLiveData<Boolean>()
    val mapDataLiveData = MutableLiveData<MapData>()
    override val crystalMapLiveData: LiveData<MapData> = mapDataLiveData

    /** Whether the order shown has a map. */
    override fun getMapVisibilityLiveData(): LiveData<Boolean> = Transformations.map(_crystalResponse) { it.mapData != null }
    /** The timeline's rows: the order status steps that [CrystalResponseLambda] lists. */
    override val orderStatusTimelineRvLiveData: LiveData<List<UniversalRvData>> get() = orderStatusLiveData
    private val _toolbarShimmer = MutableLiveData<Boolean>()
    override val showToolbarShimmerLiveData: LiveData<Boolean> = _toolbarShimmer
    private val _shimmer = MutableLiveData<Boolean>()
    override val showShimmerLiveData: LiveData<Boolean> = _shimmer
    private val _timelineContainer = MutableLiveData<HeaderData>()
    override val orderStatusContainerLiveData: LiveData<HeaderData> = _timelineContainer
    private val _closeEvent = MutableLiveData<EventWrapper<Unit>>()
    override val closeCrystalEventLiveData: LiveData<EventWrapper<Unit>> = _closeEvent
    private val _nonMapEvent = MutableLiveData<EventWrapper<Unit>>()
    override val nonMapAndImageStateEvent: LiveData<EventWrapper<Unit>> = _nonMapEvent
    private val _modifyBottomSheetHeight = MutableLiveData<Pair<Int, Int>>()
    override val modifyBottomSheetHeight: LiveData<Pair<Int, Int>> = _modifyBottomSheetHeight
    private val _pollingEnabled = MutableLiveData<Boolean>()
    override val shouldEnablePollingLD: LiveData<Boolean> = _pollingEnabled

    private val mapUpdate = MutableLiveData<MapData>()
    private val statusBarColor = MutableLiveData<Int>()
    private val shimmerState = MutableLiveData<Boolean>()
    private val ordersList = MutableLiveData<List<UniversalRvData>>()
    private val headerData = MutableLiveData<HeaderData>()
    private val backIcon = MutableLiveData<IconData>()
    private val refreshPill = MutableLiveData<Boolean>()
    private val triggerAction = MutableLiveData<ActionItemData>()
    private val orderSwitcherVisibility = MutableLiveData<Boolean>()
    private val statusBarStyle = MutableLiveData<CurrentStatusBar>()
    private val orderSwitcherClick = MutableLiveData<HeaderData>()
    private val crystalEvent = MutableLiveData<Event<*>>()
    private val headerTitle = MutableLiveData<ZTextData>()
    private val bottomSheetMaxHeight = MutableLiveData<Int>()
    private val refreshingState = MutableLiveData<Boolean>()
    private val zLogoVisibility = MutableLiveData<Boolean>()
    private val topTrackerTag = MutableLiveData<ZTextData>()
    private val refreshButtonVisibility = MutableLiveData<Boolean>()
    private val headerPillVisibility = MutableLiveData<Boolean>()
    private val refreshAlert = MutableLiveData<Boolean>()
    private val loaderVisibility = MutableLiveData<Boolean>()
    private val actionEvent = MutableLiveData<EventWrapper<ActionItemData?>>()
    override val clickActionObjectLD = MutableLiveData<CrystalActionObject>()
    override val ofseActionLD = MutableLiveData<OFSEAction?>()
    private val headerRefresh = MutableLiveData<Unit>()
    private val bgLottie = MutableLiveData<String>()
    private val refreshEvent = MutableLiveData<EventWrapper<Unit>>()
    private val bottomSheetStateEvent = MutableLiveData<EventWrapper<Int>>()
    private val orderSuccessEvent = MutableLiveData<EventWrapper<Unit>>()
    private val delaySnippet = MutableLiveData<TextData>()
    private val mastheadExpand = MutableLiveData<Boolean>()
    private val showResponseEvent = MutableLiveData<EventWrapper<Unit>>()
    private val appUpdateManager = MutableLiveData<AppUpdateManager>()
    override val initAppUpdateManagerLD = MutableLiveData<Boolean>()
    override val expandBottomSheetLiveData = MutableLiveData<Boolean?>()
    override val timerUpdateLiveData = MutableLiveData<Boolean>()
    /** Set when the page's delayed action is started, and when it has run. */
    val startDelayedActionLD = MutableLiveData<Boolean>()
    val delayedActionTriggeredLD = MutableLiveData<Boolean>()
    override val crystalSnippetLiveData = MutableLiveData<UniversalRvData?>()
    override val animationLiveData = MutableLiveData<AnimationData>()
    private val centreLottieText = MutableLiveData<ZTextData>()
    private val separatorVisibility = MutableLiveData<Boolean>()
    private val timelineSeparatorVisibility = MutableLiveData<Boolean>()
    private val resetStatusBar = MutableLiveData<Unit>()
    private val hideDelaySnippet = MutableLiveData<Unit>()
    private val clickAction = MutableLiveData<ActionItemData>()
    private val blurImageVisibility = MutableLiveData<Boolean>()
    private val topTrackerTitle = MutableLiveData<ZTextData>()
    private val topTrackerSubtitle = MutableLiveData<ZTextData>()
    private val topTrackerVisibility = MutableLiveData<Boolean>()
    private val mastheadToggle = MutableLiveData<Boolean>()
    private val scratchCardCoordinates = MutableLiveData<Unit>()
    private val statusBarOverride = MutableLiveData<Int>()
    private val loaderDismiss = MutableLiveData<String>()

    /** An alert that the page asked the server for could not be loaded (true). */
    val alertErrorEvent = MutableLiveData<DataWrapper<Boolean>>()

    /** An alert that the page asked the server for, to show once. */
    val alertDataEvent = MutableLiveData<DataWrapper<AlertData?>>()


    // What [CrystalResponseMapper] reads and sets as it maps each answer of the repository.

    private val responseMapper = CrystalResponseMapper(this)

    /** The order's last good data, as the failure event describes it. */
    val _crystalData: LiveData<CrystalResponseV2> get() = _crystalResponse

    /** The failure event of the current run of errors went out; a good answer resets it. */
    var failureEventSent = false

    /** The page's layout variant (the state config's crystal type); unset, errors go to the pulse overlay. */
    val crystalProtocol = MutableLiveData<String?>()

    /** The overlay over the page: a loader while fetching, the failure view after an error. */
    val showCrystal = MutableLiveData<NitroOverlayData>()
    val _showCrystalForPulse = MutableLiveData<NitroOverlayData>()
    val _showError = MutableLiveData<Boolean>()
    val _showLoader = MutableLiveData<Boolean>()
    val _showRefreshLoader = MutableLiveData<Boolean>()
    val _loadingEvent = MutableLiveData<DataWrapper<Boolean>>()
    val _emptyResponseEvent = MutableLiveData<DataWrapper<Boolean>>()
    val _animateEntry = MutableLiveData<Boolean>()
    val _showOrderStatusTimelineData = MutableLiveData<List<UniversalRvData>?>()

    /** Set once the pulse page fetches on its own; loading states then leave the overlays alone. */
    var pulseV1FetchingCalled = false

    /** When the fetch under way was asked for (0: none). */
    var responseTime = 0L
    var serverTimeStamp: Long? = null
    var pollingData: PollingData? = null

    /** Whether the screen shows (false while it is stopped); a hidden screen gets its answer later. */
    var isFragmentShown = true

    /** The dispatch of the last answer, while it waits for the screen to show. */
    var pendingResponseAction: (() -> Unit)? = null
    val pendingResponseRunner: Runnable = object : Runnable {
        override fun run() {
            if (isFragmentShown) {
                pendingResponseAction?.invoke()
                pendingResponseAction = null
            } else if (pendingResponseAction != null) {
                handler.postDelayed(this, PENDING_RESPONSE_RETRY_MILLIS)
            }
        }
    }

    /** The download of the rider's 3D model under way. */
    var riderAssetDownloadJob: Job? = null
    val coroutineExceptionHandler = CoroutineExceptionHandler { _, e -> AtomicInit.logException(e) }

    /** The explore-offers snippet shows already. */
    val isSnippetLoaded = MutableLiveData<Boolean>()

    /** An action for the sheet's snippets to run (e.g. explore the offers). */
    val snippetActionData = MutableLiveData<ActionItemData>()
    val crystalStateHandler = Handler(Looper.getMainLooper())

    /** How long after the map loads the offers explorer starts. */
    val explorerTriggerDelay = 2000L

    // What [CrystalResponseLambda] reads and sets as it applies each good answer.

    val crystalResponse: LiveData<CrystalResponseV2> get() = _crystalResponse

    /** The page's load event went out (once per view model). */
    var isTrackingSent = false
    var previousCrystalType: String? = null

    /** The sheet's spacing (a dimension resource): wider for the "v17" page. */
    val spacingDimen = MutableLiveData<Int>()
    val v17Trigger = MutableLiveData<Unit>()
    var previousAnchorHeight: Double? = null

    /** The answer being applied is the order's first. */
    val isInitialLoad: Boolean get() = _crystalResponse.value == null

    /** The items that block the page, and whether they show now (then a new answer's go out at once). */
    val blockerItems = ArrayList<BlockerItem>()
    var isBlockerVisible = false
    val blockerItemsLiveData = MutableLiveData<List<BlockerItem>>()
    val footerLiveData = MutableLiveData<ImageTextSnippetDataType31>()

    /** (no map nor background, no background media) of the page's top. */
    val mapVisibilityLiveData = MutableLiveData<DataWrapper<Pair<Boolean, Boolean>>>()
    val isMapVisible = MutableLiveData<Boolean>()
    val mapSmoothLiveData = MutableLiveData<DataWrapper<Boolean>>()
    val bottomGradientLiveData = MutableLiveData<GradientColorData?>()

    /** Where each video of the page was left (by its address): (being viewed, position, ended). */
    val videoStateMap = HashMap<String?, Triple<Boolean, Long, Boolean>>()
    val shuffleItemsMap = HashMap<String, ShuffleItemsData>()

    /** The sheet's and timeline's items: (from the order's first answer, the items). */
    val snippetsLiveData = MutableLiveData<Pair<Boolean, List<UniversalRvData>>>()
    val topTrackerLiveData = MutableLiveData<TopTrackerData?>()
    val blurImageLiveData = MutableLiveData<ImageData>()
    val timelineFooterLiveData = MutableLiveData<TextData?>()
    val orderStatusLiveData = MutableLiveData<List<UniversalRvData>>()

    /** The gallery over the sheet, with its settings. */
    val mastHeadLiveData = MutableLiveData<Pair<List<UniversalRvData>, Map<String, Any?>?>?>()

    /** The answer came: loading ends (true), and neither the error nor its retry shows. */
    val loadingLiveData = MutableLiveData<DataWrapper<Boolean>>()
    val overlayLiveData: MutableLiveData<NitroOverlayData> get() = showCrystal
    val overlayLiveData2: MutableLiveData<NitroOverlayData> get() = _showCrystalForPulse
    val isErrorVisible = MutableLiveData<Boolean>()
    val isRetryVisible = MutableLiveData<Boolean>()

    // The snippets' handlers: this view model decides on their actions.
    val interactionListener: CrystalV3ViewModel get() = this
    val bottomSheetHandler: CrystalV3ViewModel get() = this
    val videoHandler: CrystalV3ViewModel get() = this
    val imageHandler: CrystalV3ViewModel get() = this
    val layoutHandler: CrystalV3ViewModel get() = this
    val trackingSource: String get() = source
    val extraParams: HashMap<*, *>? get() = deepLinkParams
    val pageTag = "crystal_v3"

    /** The screen (its activity), to run actions from. */
    val crystalContextHolder: CrystalFragmentInteraction? get() = fragmentInteraction.get()

    fun getOrderId(): String = tabId

    fun getDeliveryBgMedia(data: DeliveryBgData?): Media? = data?.media

    /** A snippet that draws nothing hides its section. */
    fun getLayoutRemovedCallback(): (String?) -> Unit = { id -> id?.let { hiddenSectionIds.add(it) } }

    /** A new timeline may need another room: the sheet's max height goes out again. */
    fun onTimelineUpdated() = onBottomSheetAdjusted()

    fun updateHeaderData(header: HeaderData) {
        headerData.value = header
        headerTitle.value = ZTextData.create(HEADER_TITLE_TYPE, header.title)
        header.backIcon?.let { backIcon.value = it }
        header.bgAnimation?.url?.let { bgLottie.value = it }
        refreshButtonVisibility.value = header.refreshButtonData != null
        headerPillVisibility.value = header.headerPillData != null
        refreshPill.value = header.refreshButtonData != null || header.headerPillData != null
    }

    fun getMainHandler(): Handler = handler

    fun getOrderState(): String = _crystalResponse.value?.orderDetails?.status?.name ?: ""

    fun dispatchCrystalResponse(resource: Resource<CrystalResponseV2>) = CrystalResponseLambda(this, resource).invoke()

    /** The failure view over the page; its button fetches the order again. */
    fun getErrorOverlayData(): NitroOverlayData = NitroOverlayData().apply {
        overlayType = 1
        ncvType = if (NetworkUtils.isNetworkAvailable()) 1 else 0
        ncvRefreshClickListener = View.OnClickListener { getCrystalData(true, SOURCE_RETRY) }
    }

    /** The app's cache folder; the rider's models are kept in its "rider-assets" folder. */
    fun getCacheDirectory(): File? =
        fragmentInteraction.get()?.getActivityReference()?.get()?.cacheDir ?: ZomatoApp.instance.cacheDir

    fun trackRiderAssetEvent(eventName: String) {
        OrderTrackingSDK.getCommunicator().trackEvent(eventName, tabId, resId)
    }

    /** Keeps the answer of order [tabId] in the cache folder (as JSON, by page [version]). */
    fun updateCacheData(version: Int, data: CrystalResponseV2, tabId: String) {
        val folder = getCacheDirectory() ?: return
        val file = File(folder, "crystal_v${version}_$tabId.json")
        // The tab id comes from the server; one that leads outside the folder is not written.
        if (file.canonicalFile.parentFile != folder.canonicalFile) return
        file.writeText(Gson().toJson(data))
    }

    private var crystalTimerTask: Runnable? = null

    /** When the page's countdown (in seconds) runs out, the order is fetched again. */
    fun startCrystalTimer(data: CrystalResponseV2?) {
        crystalTimerTask?.let { handler.removeCallbacks(it) }
        val seconds = data?.items
            ?.firstNotNullOfOrNull { (it.snippetData as? TimerSnippetDataType2)?.timerData?.title?.text?.toIntOrNull() }
            ?: return
        if (seconds <= 0) return
        val task = Runnable { fetch(SOURCE_TIMER) }
        crystalTimerTask = task
        handler.postDelayed(task, seconds * 1000L)
    }

    /** A poll of the order, as the page's polling switch runs it: now, or after [delayMillis] when [shouldDelay]. */
    val pollAction: () -> Unit = { fetch(SOURCE_POLLING) }

    /** Whether the switch's poll waits one polling interval ([delayMillis]) first. */
    var shouldDelay: Boolean = false
    val delayMillis: Long
        get() = pollingInterval * 1000L

    /** Polls after [delayMillis] (instead of the poll scheduled so far); [source] names why. */
    fun startPolling(delayMillis: Int, source: String) = startPolling(delayMillis.toLong(), source, false)

    /** Polls after [delayMillis] (instead of the poll scheduled so far); [source] names why; [evenIfPaused]: also while polling is paused. */
    fun startPolling(delayMillis: Long, source: String, evenIfPaused: Boolean) {
        pollRunnable?.let { handler.removeCallbacks(it) }
        if (pollingPaused && !evenIfPaused) return
        val task = PollTrackingTask(this, System.currentTimeMillis())
        pollRunnable = task
        handler.postDelayed(task, delayMillis)
    }

    override fun getMapUpdateLiveData(): LiveData<MapData> = mapUpdate
    override fun getStatusBarColorLiveData(): LiveData<Int> = statusBarColor
    override fun getShimmerStateLiveData(): LiveData<Boolean> = shimmerState
    override fun getOrdersListLiveData(): LiveData<List<UniversalRvData>> = ordersList
    override fun getHeaderDataLiveData(): LiveData<HeaderData> = headerData
    override fun getBackIconLiveData(): LiveData<IconData> = backIcon
    override fun getRefreshPillLiveData(): LiveData<Boolean> = refreshPill
    override fun getTriggerActionEvent(): LiveData<ActionItemData> = triggerAction
    override fun getOrderSwitcherVisibilityLiveData(): LiveData<Boolean> = orderSwitcherVisibility
    override fun getStatusBarStyleLiveData(): LiveData<CurrentStatusBar> = statusBarStyle
    override fun getOrderSwitcherClickLiveData(): LiveData<HeaderData> = orderSwitcherClick
    override fun getCrystalEventLiveData(): LiveData<Event<*>> = crystalEvent
    override fun getHeaderTitleLiveData(): LiveData<ZTextData> = headerTitle
    override fun getBottomSheetMaxHeightLiveData(): LiveData<Int> = bottomSheetMaxHeight
    override fun getRefreshingStateLiveData(): LiveData<Boolean> = refreshingState
    override fun getZLogoVisibilityLiveData(): LiveData<Boolean> = zLogoVisibility
    override fun getTopTrackerTagLiveData(): LiveData<ZTextData> = topTrackerTag
    override fun getRefreshButtonVisibilityLiveData(): LiveData<Boolean> = refreshButtonVisibility
    override fun getHeaderPillVisibilityLiveData(): LiveData<Boolean> = headerPillVisibility
    override fun getRefreshAlertLiveData(): LiveData<Boolean> = refreshAlert
    override fun getLoaderVisibilityLiveData(): LiveData<Boolean> = loaderVisibility
    override fun getActionEvent(): LiveData<EventWrapper<ActionItemData?>> = actionEvent

    /** What a blocker asks the page to show: an alert, the app rating prompt, a tooltip, the notification permission prompt. */
    val showAlertEvent = MutableLiveData<DataWrapper<AlertData?>>()
    val showAppRatingEvent = MutableLiveData<Boolean>()
    val showTooltipEvent = MutableLiveData<DataWrapper<TooltipData?>>()
    val requestNotificationPermission = MutableLiveData<Boolean>()

    /** Whether the share-order tour is not to be shown, and whether it was shown on this page. */
    var skipShareOrderTour = false
    var shareOrderTourShown = false

    /** Runs [actionItemData] on the page: the page's action event observer handles it. */
    fun handleActionItem(actionItemData: ActionItemData?) {
        actionEvent.value = EventWrapper(actionItemData)
    }
    override fun getHeaderRefreshLiveData(): LiveData<Unit> = headerRefresh
    override fun getBgLottieLiveData(): LiveData<String> = bgLottie
    override fun getRefreshEvent(): LiveData<EventWrapper<Unit>> = refreshEvent
    override fun getBottomSheetStateEvent(): LiveData<EventWrapper<Int>> = bottomSheetStateEvent
    override fun getOrderSuccessEvent(): LiveData<EventWrapper<Unit>> = orderSuccessEvent
    override fun getDelaySnippetLiveData(): LiveData<TextData> = delaySnippet
    override fun getMastheadExpandLiveData(): LiveData<Boolean> = mastheadExpand
    override fun getShowResponseEvent(): LiveData<EventWrapper<Unit>> = showResponseEvent
    override fun getAppUpdateManagerLiveData(): LiveData<AppUpdateManager> = appUpdateManager

    // UpdateAvailability 2: an update is available; AppUpdateType 0: the flexible update.
    override fun shouldShowAppUpdate(info: AppUpdateInfo): Boolean =
        AppUpdateState.showPending && info.updateAvailability() == 2 && info.isUpdateTypeAllowed(0)
    override fun getCentreLottieTextLiveData(): LiveData<ZTextData> = centreLottieText
    override fun getSeparatorVisibilityLiveData(): LiveData<Boolean> = separatorVisibility
    override fun getTimelineSeparatorVisibilityLiveData(): LiveData<Boolean> = timelineSeparatorVisibility
    override fun getResetStatusBarLiveData(): LiveData<Unit> = resetStatusBar
    override fun getHideDelaySnippetLiveData(): LiveData<Unit> = hideDelaySnippet
    override fun getClickActionLiveData(): LiveData<ActionItemData> = clickAction
    override fun getBlurImageVisibilityLiveData(): LiveData<Boolean> = blurImageVisibility
    override fun getTopTrackerTitleLiveData(): LiveData<ZTextData> = topTrackerTitle
    override fun getTopTrackerSubtitleLiveData(): LiveData<ZTextData> = topTrackerSubtitle
    override fun getTopTrackerVisibilityLiveData(): LiveData<Boolean> = topTrackerVisibility
    override fun getMastheadToggleEvent(): LiveData<Boolean> = mastheadToggle
    override fun getScratchCardCoordinatesLiveData(): LiveData<Unit> = scratchCardCoordinates
    override fun getStatusBarOverrideLiveData(): LiveData<Int> = statusBarOverride
    override fun getLoaderDismissLiveData(): LiveData<String> = loaderDismiss

    private val handler = Handler(Looper.getMainLooper())
    /** The next poll, once scheduled: a [PollTrackingTask] that records when it ran. */
    private var pollRunnable: Runnable? = null

    /** The polls that really fetched, with when each was asked for. */
    val pollTrackingData = mutableListOf<PollDataTrackingDTO>()

    /** Polling waits while the screen is stopped. */
    fun isPollingPaused(): Boolean = pollingPaused

    override fun reloadPage() = fetchCrystalData(false, "reload")

    override var lastRefreshTime = 0L
        private set

    override fun refreshCrystalData(delayMillis: Int, source: String, userInitiated: Boolean) {
        if (userInitiated) lastRefreshTime = System.currentTimeMillis()
        if (delayMillis <= 0) getCrystalData(false, source) else handler.postDelayed({ getCrystalData(false, source) }, delayMillis.toLong())
    }

    /** Fetches the order again; without a [source] the fetch is a poll. */
    fun fetchCrystalData(isFirstLoad: Boolean, source: String?) {
        if (isFirstLoad || source != null) {
            getCrystalData(isFirstLoad, source)
        } else {
            _pollingEnabled.value = true
            fetch(SOURCE_POLLING)
        }
    }

    /** Seconds between fetches, as the last answer named them; 0: no polling. */
    private var pollingInterval = 0L

    /** What asked for the fetch under way. */
    private var fetchSource: String? = null
    private var pollingPaused = false
    private var mastheadExpanded = false
    private var orderSwitcherExpanded = false
    private var delaySnippetHidden = true
    private var timelineHeight = 0
    private var bottomSheetHeight = 0
    private var baseContainerHeight = 0

    private val responseObserver = Observer<Resource<CrystalResponseV2>> { onResource(it) }

    /** The MQTT connection's state changes (connected, dropped, failed): ObserverDispatcher case 20. */
    private val mqttStateObserver = ObserverDispatcher(this, 20)

    init {
        repository.crystalData.observeForever(responseObserver)
        mqttClient?.addStateObserver(mqttStateObserver)
    }

    override fun getCrystalData(isFirstLoad: Boolean, source: String?) {
        if (isFirstLoad) {
            _toolbarShimmer.value = true
            _shimmer.value = true
            loaderVisibility.value = true
        }
        refreshingState.value = true
        fetch(source)
    }

    private fun fetch(fetchSource: String?) {
        pollRunnable?.let { handler.removeCallbacks(it) }
        this.fetchSource = fetchSource
        responseTime = System.currentTimeMillis()
        val params = LinkedHashMap<String, String>()
        deepLinkParams?.forEach { (key, value) ->
            if (key != null && value != null) params[key.toString()] = value.toString()
        }
        params["source"] = fetchSource ?: source
        repository.fetchCrystalData(tabId, params)
    }

    private fun onResource(resource: Resource<CrystalResponseV2>) {
        if (resource.status == Resource.Status.SUCCESS) failureEventSent = false
        // The mapper applies each answer: overlays, the timer, the rider's model, polling, and
        // the dispatch of a good answer to [onResponse].
        responseMapper.apply(resource)
        when (resource.status) {
            Resource.Status.LOADING -> shimmerState.value = _crystalResponse.value == null
            Resource.Status.SUCCESS -> Unit
            Resource.Status.ERROR -> {
                endLoading()
                _pollingEnabled.value = false
                schedulePolling()
            }
        }
    }

    /** Shows the loader, or dismisses it with [dismissTag] (by default [DISMISS_LOADER]). */
    fun toggleLoader(show: Boolean, dismissTag: String?) {
        if (show) loaderVisibility.value = true else loaderDismiss.value = dismissTag ?: DISMISS_LOADER
    }

    /** A fetch ended: the shimmers, the refresh state and the loader go away. */
    private fun endLoading() {
        shimmerState.value = false
        _shimmer.value = false
        _toolbarShimmer.value = false
        refreshingState.value = false
        loaderDismiss.value = DISMISS_LOADER
    }

    private fun onResponse(response: CrystalResponseV2) {
        val isFirstResponse = _crystalResponse.value == null
        val previousStatus = _crystalResponse.value?.orderDetails?.status
        val status = response.orderDetails?.status
        // Other screens showing this order (e.g. the home page's order bar) hear of a new status.
        if (!isFirstResponse && status != null && status != previousStatus) {
            crystalEvent.value = Event(OrderStatusUpdateEvent, tabId)
        }
        response.orderDetails?.tabId?.let { tabId = it }
        crystalProtocol.value = response.stateConfigData?.crystalType
        response.orderDetails?.resId?.let { resId = it }

        headerViewLiveData.value = response.headerViewData
        // The background shows only without a map; a page without one before is told nothing.
        val deliveryBg = if (response.mapData == null) response.deliveryBgData else null
        if (deliveryBg != null || deliveryBgLiveData.value != null) deliveryBgLiveData.value = deliveryBg

        ordersList.value = response.orders?.flatMap { convertSnippetToRvData(it) } ?: emptyList()
        if (response.orders.isNullOrEmpty() && orderSwitcherExpanded) toggleOrderSwitcher()

        val mapData = response.mapData
        if (mapData != null) {
            mapUpdate.value = mapData
            // The map shows open when the order's first data has one.
            if (isFirstResponse) {
                mastheadExpanded = true
                mastheadExpand.value = true
            }
        } else {
            // Without a map the masthead has nothing to show and stays collapsed.
            mastheadExpanded = false
            mastheadExpand.value = false
            _nonMapEvent.value = EventWrapper(Unit)
        }

        snippets.value = response.items?.filter { it.layoutData?.id !in hiddenSectionIds }
            ?.flatMap { convertSnippetToRvData(it) } ?: emptyList()
        crystalSnippetLiveData.value = response.items?.firstNotNullOfOrNull { it.snippetData as? CrystalSnippetDataType1 }
        response.listingsTopImage?.animationData?.let { animationLiveData.value = it }

        val timeline = response.timelineData
        response.headerData?.let { _timelineContainer.value = it }
        blurImageVisibility.value = false
        val topTracker = timeline?.topTracker
        topTrackerVisibility.value = topTracker != null
        topTrackerTitle.value = ZTextData.create(TOP_TRACKER_TITLE_TYPE, topTracker?.title)
        topTrackerSubtitle.value = ZTextData.create(TOP_TRACKER_SUBTITLE_TYPE, topTracker?.subtitle)
        topTrackerTag.value = ZTextData.create(TOP_TRACKER_TAG_TYPE, topTracker?.rightTag)
        val delayTitle = timeline?.delayTitle
        if (delayTitle != null) {
            delaySnippetHidden = false
            delaySnippet.value = delayTitle
        } else if (!delaySnippetHidden) {
            delaySnippetHidden = true
            hideDelaySnippet.value = Unit
        }

        _crystalResponse.value = response
        endLoading()

        if (isFirstResponse) {
            showResponseEvent.value = EventWrapper(Unit)
            // The sheet opens at the height it last had, else at half the space under the toolbar.
            val peekHeight = if (bottomSheetHeight > 0) bottomSheetHeight else baseContainerHeight / 2
            if (peekHeight > 0) {
                currentBottomSheetState = STATE_COLLAPSED
                _modifyBottomSheetHeight.value = Pair(STATE_COLLAPSED, peekHeight)
            }
            // The blocker action runs once, on the order's first data.
            blockerData?.let {
                blockerData = null
                triggerAction.value = it
            }
            // The screen offers an app update once its order shows; the screen listens for it.
            fragmentInteraction.get()?.getActivityReference()?.get()?.let {
                appUpdateManager.value = AppUpdateManagerFactory.create(it)
            }
            initAppUpdateManagerLD.value = true
        } else {
            headerRefresh.value = Unit
            // A refresh that something asked for (not a poll or a live update) ends with the
            // refresh alert.
            if (fetchSource != SOURCE_POLLING && fetchSource != SOURCE_MQTT) refreshAlert.value = true
        }

        subscribeToUpdates(response.orderDetails?.mqttConfig)

        pollingInterval = response.orderDetails?.pollingData?.interval ?: response.orderDetails?.pollingInterval ?: 0L
        _pollingEnabled.value = false
        schedulePolling()
    }

    /** The MQTT topic this order's changes come on, once subscribed. */
    private var subscribedTopic: String? = null

    /** The order's MQTT settings last asked for, which a retry subscribes with again. */
    private var lastMqttConfig: MqttConfig? = null

    /** Whether the order's MQTT connection is up. */
    override val isMqttConnected = MutableLiveData<Boolean>()

    /** MQTT connection attempts that failed in a row. */
    var connectFailCount = 0

    /** Tries the order's MQTT subscription again (after polling took over). */
    val mqttRetryAction: () -> Unit = { subscribeToUpdates(lastMqttConfig) }

    /** Each message on the order's topic fetches the order again, on the main thread. */
    private fun subscribeToUpdates(config: MqttConfig?) {
        lastMqttConfig = config
        val client = mqttClient ?: return
        val serverUri = config?.serverUri ?: return
        val topic = config.topic ?: return
        if (topic == subscribedTopic) return
        // The order moved to another topic: the old one's messages stop with its connection.
        if (subscribedTopic != null) client.disconnect()
        subscribedTopic = topic
        client.subscribe(
            serverUri,
            config.userName,
            config.password,
            config.keepAliveSeconds ?: DEFAULT_KEEP_ALIVE_SECONDS,
            topic,
            config.qos ?: 0,
        ) { handler.post { fetch(SOURCE_MQTT) } }
    }

    private fun schedulePolling() {
        pollRunnable?.let { handler.removeCallbacks(it) }
        if (pollingInterval > 0 && !pollingPaused) {
            val task = PollTrackingTask(this, System.currentTimeMillis())
            pollRunnable = task
            handler.postDelayed(task, pollingInterval * 1000L)
        }
    }

    /** The ids of the sheet's sections (snippets) that the server's actions hid. */
    private val hiddenSectionIds = HashSet<String>()

    /**
     * Shows or hides the sheet's sections that [action] names by their snippet ids, then lists the
     * order's snippets again without the hidden ones; [source] says what asked (null: the page).
     */
    fun updateSectionVisibility(action: UpdateSectionVisibilityAction, source: String?) {
        val ids = action.sectionIds ?: return
        if (action.isVisible == false) hiddenSectionIds.addAll(ids) else hiddenSectionIds.removeAll(ids.toSet())
        val response = _crystalResponse.value ?: return
        snippets.value = response.items?.filter { it.layoutData?.id !in hiddenSectionIds }
            ?.flatMap { convertSnippetToRvData(it) } ?: emptyList()
    }

    override fun convertSnippetToRvData(data: SnippetResponseData?): List<UniversalRvData> =
        dataConverter.curate(listOfNotNull(data?.snippetData))

    override fun setTimelineHeight(height: Int) {
        if (height != timelineHeight) {
            timelineHeight = height
            bottomSheetMaxHeight.value = height
        }
    }

    override fun setBottomSheetHeight(height: Int) {
        bottomSheetHeight = height
    }

    override fun getBottomSheetHeight(): Int = bottomSheetHeight

    override val scratchCardTargetLiveData = MutableLiveData<Pair<Float, Float>?>()
    override val bottomSheetToggleLiveData = MutableLiveData<Pair<Boolean, Boolean>>()
    override val headerViewLiveData = MutableLiveData<CrystalHeaderViewData?>()
    private var currentBottomSheetState: Int? = null

    override fun getCurrentBottomsheetState(): Int? = currentBottomSheetState

    override fun isHeaderVisible(): Boolean = headerViewLiveData.value != null

    override val deliveryBgLiveData = MutableLiveData<DeliveryBgData?>()

    /** The delivery background's place on the page: (its top, its height) in pixels. */
    val deliveryBgBoundsLiveData = MutableLiveData<Pair<Int, Int>>()

    // A header with a background animation is taller than the standard toolbar.
    override fun useDefaultToolbarHeight(): Boolean = _crystalResponse.value?.headerData?.bgAnimation == null

    override fun getHeaderOffset(headerHeight: Int, topInset: Int): Int? =
        if (isHeaderVisible()) headerHeight - topInset else null

    override fun updateDeliveryBackground(topOffset: Int, data: DeliveryBgData?, topInset: Int?) {
        data ?: return
        val top = topOffset + (topInset ?: 0)
        val height = ((AtomicViewUtils.getScreenHeight() - top) * (data.anchorHeight ?: 0.5)).toInt()
        deliveryBgBoundsLiveData.value = Pair(top, height)
    }

    override fun updateBaseFragmentContainerheight(height: Int) {
        baseContainerHeight = height
    }

    override fun handleBottomSheetDrag() {
        // A moved sheet moves where a scratch card flies to.
        scratchCardCoordinates.value = Unit
    }

    override fun onBottomSheetAdjusted() {
        bottomSheetMaxHeight.value = timelineHeight
    }

    /** The masthead (the map above the sheet) can open only while the order has a map. */
    override fun isMastheadEnabled(): Boolean = _crystalResponse.value?.mapData != null

    override fun isMastheadExpanded(): Boolean = mastheadExpanded

    override fun onMastheadTap(event: MotionEvent) {
        if (!isMastheadEnabled()) return
        mastheadExpanded = !mastheadExpanded
        mastheadToggle.value = mastheadExpanded
        // An open masthead leaves the sheet at its peek height; a closed one opens the sheet fully.
        currentBottomSheetState = if (mastheadExpanded) STATE_COLLAPSED else STATE_EXPANDED
        bottomSheetToggleLiveData.value = Pair(!mastheadExpanded, mastheadExpanded)
        if (mastheadExpanded) {
            statusBarStyle.value = CurrentStatusBar.DARK
        } else {
            resetStatusBar.value = Unit
        }
    }

    override fun toggleOrderSwitcher() {
        orderSwitcherExpanded = !orderSwitcherExpanded
        orderSwitcherVisibility.value = orderSwitcherExpanded
    }

    override fun isOrderSwitcherExpanded(): Boolean = orderSwitcherExpanded

    override fun isDelaySnippetHidden(): Boolean = delaySnippetHidden

    /** The timeline cards take the decoration's own colour. */
    override fun getSnippetBgColor(): Int? = null

    override fun onAddressUpdated() {
        refreshEvent.value = EventWrapper(Unit)
    }

    override fun onSupportResult() {
        refreshEvent.value = EventWrapper(Unit)
    }

    override fun onStaleSession() {
        // Data older than the session limit is fetched anew, from the top of the sheet.
        currentBottomSheetState = STATE_COLLAPSED
        bottomSheetStateEvent.value = EventWrapper(STATE_COLLAPSED)
        refreshEvent.value = EventWrapper(Unit)
    }

    override fun trackLifecycleState(state: String) {
        OrderTrackingSDK.getClientHandler().trackCrystalEvent("crystal_lifecycle", tabId, state, source)
        if (state == STATE_RESUMED) isFragmentShown = true
        if (state == STATE_RESUMED && pollingPaused) {
            pollingPaused = false
            schedulePolling()
        }
    }

    override fun onFragmentStopped() {
        isFragmentShown = false
        pollingPaused = true
        pollRunnable?.let { handler.removeCallbacks(it) }
    }

    override fun stopPolling() {
        pollingInterval = 0L
        pollRunnable?.let { handler.removeCallbacks(it) }
        _pollingEnabled.value = false
    }

    override fun disconnectMqtt() {
        subscribedTopic = null
        mqttClient?.disconnect()
    }

    /** Whether the header's media plays: set as the header is fully shown (1) or collapsed (0). */
    private var headerMediaPlaying = false

    override fun isHeaderAnimationEnabled(): Boolean = headerData.value != null

    override fun isMediaPlaying(): Boolean = headerMediaPlaying

    override fun onHeaderProgressChanged(progress: Float) {
        if (progress == 1f) headerMediaPlaying = true
        if (progress == 0f) headerMediaPlaying = false
    }

    override fun calculatePeekHeight(): Int? = _modifyBottomSheetHeight.value?.second

    /** A refresh action ([data]) loads the order again, behind the loader when [showLoader]. */
    fun refreshPage(showLoader: Boolean, data: RefreshCrystalPageData?) {
        loaderVisibility.value = showLoader
        getCrystalData(false, ACTION_REFRESH)
    }

    /** A tap on the page asks for [action] to run (no action: nothing). */
    fun processClick(action: ActionItemData?) {
        handleActionItemData(action, null, null, null)
    }

    override fun handleActionItemData(
        actionItemData: ActionItemData?,
        rvData: UniversalRvData?,
        type: RVType?,
        callback: ActionCallback?,
    ): Boolean =
        when (actionItemData?.actionType) {
            ACTION_UPDATE_SNIPPET -> {
                val update = actionItemData?.actionData as? UpdateSnippetActionData
                val listener = snippetActionListener.get()
                if (update != null && listener != null) {
                    listener.handleUpdateSnippetAction(update)
                    true
                } else {
                    false
                }
            }
            ACTION_REFRESH -> {
                getCrystalData(false, ACTION_REFRESH)
                true
            }
            // Animations and calls behind a loader are drawn by the screen.
            ACTION_TRIGGER_ANIMATION, ACTION_API_CALL_WITH_LOADER -> {
                clickActionObjectLD.value = CrystalActionObject(actionItemData, rvData, callback)
                true
            }
            ACTION_DISMISS -> {
                _closeEvent.value = EventWrapper(Unit)
                true
            }
            // The page that picks who receives the order opens from the screen.
            ACTION_OPEN_OFSE -> {
                ofseActionLD.value = actionItemData?.actionData as? OFSEAction
                    ?: OFSEAction()
                true
            }
            else -> false
        }

    override fun onSpecialInstructionsUpdated(
        specialInstructions: String,
        source: String?,
        instructionsMap: HashMap<*, *>,
    ) {
        // The instruction screen saved them on the server; the order's data is fetched again to
        // show them.
        OrderTrackingSDK.getClientHandler().trackCrystalEvent("O2CrystalInstructionsUpdated", tabId, source)
        getCrystalData(false, "instructions_updated")
    }

    /** Items already reported as seen, so each is reported once. */
    private val impressedItems: MutableSet<UniversalRvData> = Collections.newSetFromMap(IdentityHashMap())

    override fun notifyCompletelyVisibleItems(items: List<UniversalRvData>) {
        val tracker = AtomicInit.providerHolder?.getTrackingProvider() ?: return
        items.forEach { item ->
            val isNew = synchronized(impressedItems) { impressedItems.add(item) }
            if (isNew) tracker.trackEvent(item, "impression")
        }
    }

    override fun onCleared() {
        pollRunnable?.let { handler.removeCallbacks(it) }
        crystalTimerTask?.let { handler.removeCallbacks(it) }
        handler.removeCallbacks(pendingResponseRunner)
        crystalStateHandler.removeCallbacksAndMessages(null)
        riderAssetDownloadJob?.cancel()
        repository.crystalData.removeObserver(responseObserver)
        mqttClient?.removeStateObserver(mqttStateObserver)
        super.onCleared()
    }

    /** Makes the screen's view model from the screen's arguments. */
    class Factory(
        private val tabId: String,
        private val repository: CrystalRepository,
        private val curator: CrystalCuratorV2Impl,
        private val mqttClient: CrystalMqttClient?,
        private val source: String,
        private val fragmentInteraction: CrystalFragmentInteraction?,
        private val deepLinkParams: HashMap<*, *>?,
        private val blockerData: ActionItemData?,
        private val snippetActionListener: UpdateSnippetActionListener?
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = CrystalFragmentV3VMImpl(
            tabId, repository, curator, mqttClient, source, fragmentInteraction, deepLinkParams, blockerData,
            snippetActionListener
        ) as T
    }

    companion object {
        /**
         * The separators for answer [data]: the timeline's own under a header while [hasTimeline],
         * else the plain one; [header] is that header, or the answer's when [flags] has 2.
         */
        @JvmStatic
        fun updateResponseState(vm: CrystalFragmentV3VMImpl, data: CrystalResponseV2?, header: HeaderData?, hasTimeline: Boolean, flags: Int) {
            val shownHeader = if (flags and 2 != 0) data?.headerData else header
            vm.timelineSeparatorVisibility.value = hasTimeline && shownHeader != null
            vm.separatorVisibility.value = !hasTimeline
        }

        /** The rest of a good answer: the order's lists, first-answer events, live updates and polling. */
        @JvmStatic
        fun onResponseProcessed(vm: CrystalFragmentV3VMImpl, data: CrystalResponseV2?) {
            data?.let { vm.onResponse(it) }
        }

        /** A tracking message of the order's MQTT topic reached [vm]: the order is fetched again when it asks so. */
        @JvmStatic
        fun handleTrackingPayload(vm: CrystalFragmentV3VMImpl, payload: MqttCrystalTrackingMessagePayload?) {
            if (payload?.shouldRefresh == true) vm.fetch(SOURCE_MQTT)
        }

        const val DISMISS_LOADER = "dismiss_loader"
        private const val ACTION_REFRESH = "refresh_pages"
        private const val ACTION_UPDATE_SNIPPET = "update_snippet"
        private const val ACTION_TRIGGER_ANIMATION = "trigger_animation"
        private const val ACTION_API_CALL_WITH_LOADER = "crystal_api_call_with_loader"
        private const val ACTION_DISMISS = "dismiss_page"
        private const val ACTION_OPEN_OFSE = "open_ofse"
        private const val SOURCE_POLLING = "polling"
        private const val SOURCE_MQTT = "mqtt"
        private const val SOURCE_RETRY = "retry"
        private const val SOURCE_TIMER = "timer_end"
        private const val PENDING_RESPONSE_RETRY_MILLIS = 1500L
        private const val DEFAULT_KEEP_ALIVE_SECONDS = 60
        private const val STATE_RESUMED = "CRYSTAL_FRAGMENT_RESUMED"
        /** BottomSheetBehavior.STATE_COLLAPSED. */
        private const val STATE_COLLAPSED = 4

        /** BottomSheetBehavior.STATE_EXPANDED. */
        private const val STATE_EXPANDED = 3
        private const val HEADER_TITLE_TYPE = 25
        private const val TOP_TRACKER_TITLE_TYPE = 24
        private const val TOP_TRACKER_SUBTITLE_TYPE = 22
        private const val TOP_TRACKER_TAG_TYPE = 12
    }
}
