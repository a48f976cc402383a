package com.zomato.crystal.viewmodel

import android.os.Handler
import com.application.zomato.R
import com.application.zomato.app.ZomatoApp
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.refreshAction.data.RefreshCrystalPageData
import com.zomato.commons.common.DataWrapper
import com.zomato.commons.common.EventWrapper
import com.zomato.crystal.data.MqttConfig
import com.zomato.crystal.data.MqttCrystalTrackingMessagePayload
import com.zomato.crystal.data.TooltipData
import com.zomato.crystal.util.DownloadInvoiceHelper
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.crystal.data.HeaderData
import com.zomato.crystal.data.MapData
import com.zomato.crystal.data.RefreshButtonData
import com.zomato.crystal.data.TopTrackerData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.data.action.UpdateSectionVisibilityAction
import com.zomato.ui.lib.data.action.UpdateSnippetActionData
import com.zomato.ui.lib.organisms.snippets.counter.ZCounterSnippetType1Data
import com.zomato.ui.lib.snippets.SnippetResponseData
import android.os.Looper
import androidx.lifecycle.LiveData
import com.application.zomato.tabbed.home.TaggedClickListener
import androidx.lifecycle.MutableLiveData
import com.zomato.crystal.data.DeliveryBgData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zomato.commons.network.Resource
import com.zomato.crystal.data.CrystalResponseV2
import com.zomato.crystal.init.OrderTrackingSDK
import com.zomato.crystal.repository.CrystalRepository
import com.zomato.crystal.util.CrystalCuratorV2Impl
import com.zomato.crystal.util.CrystalFragmentInteraction
import com.zomato.crystal.util.PollDataTrackingDTO
import com.zomato.crystal.util.RVType
import com.zomato.crystal.util.mqtt.CrystalMqttClient
import com.zomato.ui.atomiclib.data.action.ActionCallback
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.init.AtomicInit
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.action.UpdateSnippetActionListener
import java.io.File
import java.lang.ref.WeakReference

/**
 * The view model of the order-tracking screen V2. It fetches order [crystalId] through
 * [repository] and, while the order's live updates (MQTT) are configured, polls it again on a
 * timer: each tick ([PollingRunnable], then [PollingTick]) fetches when it may and schedules the
 * next one after the config's retryTimeDiff seconds times [retryMultiplier].
 */
class CrystalFragmentV2VMImpl(
    val crystalId: String,
    val repository: CrystalRepository,
    private val curator: CrystalCuratorV2Impl,
    private val mqttClient: CrystalMqttClient?,
    /** Where the screen was opened from (e.g. "aerobar"). */
    private val source: String,
    fragmentInteraction: CrystalFragmentInteraction?,
    /** The deep link's parameters; they go with every fetch. */
    private val deepLinkParams: HashMap<*, *>?,
    private val blockerData: ActionItemData?,
    snippetActionListener: UpdateSnippetActionListener?,
) : CrystalFragmentV2VM(),
    CrystalFragmentViewModel, ShowActionData {

    private val fragmentInteraction = WeakReference(fragmentInteraction)

    /** The invoice download waiting for the storage permission (null while none waits). */
    var invoiceHelper: DownloadInvoiceHelper? = null

    override fun getDownloadInvoiceHelper() = invoiceHelper

    private val _crystalResponse = MutableLiveData<CrystalResponseV2>()
    val crystalResponseLiveData: LiveData<CrystalResponseV2> = _crystalResponse

    /** A snippet of the sheet changed in place (its rating re-coloured …), for the list to redraw it. */
    val snippetLiveData = MutableLiveData<DataWrapper<*>>()

    /** Whether the page shows; set on the main thread. */
    val visibilityLiveData = MutableLiveData<Boolean>()

    /** The identifiers of the sheet's snippets that show the order's rating tag and the restaurant rating. */
    val tagSnippetId = "crystal_rating_tag"
    val restaurantRatingId = "restaurant_rating"
    val restaurantRatingAltId = "restaurant_rating_v2"

    /** Set while something on the screen (a sheet, a call under way) must not be refreshed under it. */
    var isRefreshBlocked = false

    /** Whether each poll is reported to analytics. */
    var isTrackingEnabled = true

    /** Grows after each failed fetch (1, 2, 4 … up to 8) and is 1 again after a good one. */
    var retryMultiplier = 1
        private set

    /** The polls that really fetched, with the time of the poll before. */
    val pollDataTracking = mutableListOf<PollDataTrackingDTO>()

    /** Reports the polls. */
    val pollTracker = PollTracker()

    private val handler = Handler(Looper.getMainLooper())
    private var pollTask: Runnable? = null
    private var lastPollTime = 0L

    private val responseObserver = Observer<Resource<CrystalResponseV2>> { onResource(it) }

    /** The order this view model tracks. */
    val tabId: String get() = crystalId

    /** The restaurant of the fetched order. */
    override val resId: String? get() = _crystalResponse.value?.orderDetails?.resId

    // What the screen shows, derived from each fetched order (see [showOrder]) or set by the
    // screen's own steps.
    private val toolbarData = MutableLiveData<HeaderData>()
    private val orderStatusContainer = MutableLiveData<HeaderData>()
    private val background = MutableLiveData<AnimationData?>()
    private val backButton = MutableLiveData<IconData?>()
    private val refreshButton = MutableLiveData<RefreshButtonData?>()
    private val headerPill = MutableLiveData<Boolean>()
    private val headerSubtitle = MutableLiveData<TextData?>()
    private val leftPill = MutableLiveData<TextData?>()
    private val rightPill = MutableLiveData<TextData?>()
    private val rightButton = MutableLiveData<ButtonData?>()
    private val orders = MutableLiveData<List<UniversalRvData>>()
    private val orderSwitcherExpanded = MutableLiveData(false)
    private val orderSwitcherTitle = MutableLiveData<TextData?>()
    private val timeline = MutableLiveData<List<UniversalRvData>>()
    /** Every row of the timeline as the order gave it, and the ids of its sections hidden by server actions. */
    private var timelineRows: List<UniversalRvData> = emptyList()
    private val hiddenTimelineSectionIds = HashSet<String>()
    private val timelineVisible = MutableLiveData<Boolean>()
    private val timelineTitle = MutableLiveData<TextData?>()
    private val topTracker = MutableLiveData<TopTrackerData?>()
    private val delaySnippet = MutableLiveData<TextData?>()
    private val blurTimeline = MutableLiveData<Boolean>()
    private val crystalMap = MutableLiveData<MapData>()
    private val mapVisible = MutableLiveData<Boolean>()
    private val toolbarShimmer = MutableLiveData<Boolean>()
    private val shimmer = MutableLiveData<Boolean>()
    private val nitroOverlay = MutableLiveData<NitroOverlayData>()
    private val overlayVisible = MutableLiveData<Boolean>()
    private val refreshAnimation = MutableLiveData<Boolean>()
    private val infoAlert = MutableLiveData<Boolean>()
    private val statusBarColor = MutableLiveData<Int>()
    private val zomatoLogoLayout = MutableLiveData<Boolean>()
    private val pipBottom = MutableLiveData<Boolean>()
    private val counter = MutableLiveData<ZCounterSnippetType1Data?>()
    private val fullPageLottie = MutableLiveData<String?>()
    private val loader = MutableLiveData<Boolean>()

    /** An alert the screen shows once (from a fetched alert resource). */
    val alertLiveData = MutableLiveData<DataWrapper<AlertData?>>()

    /** True asks the screen for the app rating prompt (a blocker of the order). */
    val appRatingLiveData = MutableLiveData<Boolean>()

    /** A tooltip the screen shows once (the share-order tour). */
    val tooltipLiveData = MutableLiveData<DataWrapper<TooltipData?>>()

    /** True asks the screen for the notification permission prompt. */
    val notificationPermissionLiveData = MutableLiveData<Boolean>()

    /** Set when the screen shows no tooltips; [tooltipShown] once one was posted. */
    var tooltipDisabled = false
    var tooltipShown = false

    /** Set while an alert resource is loading. */
    val loadingLiveData = MutableLiveData<DataWrapper<Boolean>>()

    /** Turns true when the failure view's retry is tapped; the screen then fetches the order again. */
    val refreshRequestedLiveData = MutableLiveData<Boolean>()
    private val loaderText = MutableLiveData<TextData?>()
    private val dismissLoader = MutableLiveData<Boolean>()
    private val sound = MutableLiveData<Boolean>()
    private val tracking = MutableLiveData<String>()
    private val permission = MutableLiveData<String>()
    private val sheetState = MutableLiveData<Int>()
    private val sheetHeight = MutableLiveData<Int>()
    private val peekHeight = MutableLiveData<Int>()
    private val sheetVisible = MutableLiveData<Boolean>()
    private val pollingEnabled = MutableLiveData<Boolean>()
    private val closeCrystal = MutableLiveData<EventWrapper<Boolean>>()
    private val openScratchCard = MutableLiveData<EventWrapper<ActionItemData>>()
    private val nonMapAndImageState = MutableLiveData<EventWrapper<Pair<Boolean, Boolean>>>()
    private val updateSnippet = MutableLiveData<EventWrapper<UpdateSnippetActionData>>()
    private val bottomLottie = MutableLiveData<EventWrapper<String>>()
    private val appUpdate = MutableLiveData<EventWrapper<Unit>>()
    private val toast = MutableLiveData<EventWrapper<String>>()
    private val snackbar = MutableLiveData<EventWrapper<String>>()

    /** The padding the map keeps clear at its top and bottom (the toolbar, the PIP views). */
    var mapPadding: Pair<Int?, Int?> = Pair(null, null)
        private set

    /** The height the screen gives its top part (the map) and the bottom sheet's height. */
    var baseFragmentContainerHeight = 0
        private set
    var bottomSheetHeight = 0
        private set

    /** Whether the screen is started; polling pauses while it is not. */
    var isScreenVisible = true
        private set

    val showToolbarShimmerLiveData: LiveData<Boolean> = toolbarShimmer
    val showShimmerLiveData: LiveData<Boolean> = shimmer
    val orderStatusContainerLiveData: LiveData<HeaderData> = orderStatusContainer
    val orderStatusTimelineRvLiveData: LiveData<List<UniversalRvData>> = timeline
    val shouldEnablePollingLD: LiveData<Boolean> = pollingEnabled
    val closeCrystalEventLiveData: LiveData<EventWrapper<Boolean>> = closeCrystal
    val nonMapAndImageStateEvent: LiveData<EventWrapper<Pair<Boolean, Boolean>>> = nonMapAndImageState
    val toastEvent: LiveData<EventWrapper<String>> = toast

    fun getZomatoLogoLayoutData(): LiveData<Boolean> = zomatoLogoLayout
    fun getToolbarDataLiveData(): LiveData<HeaderData> = toolbarData
    fun getOrdersLiveData(): LiveData<List<UniversalRvData>> = orders
    fun getOrderSwitcherLiveData(): LiveData<Boolean> = orderSwitcherExpanded
    fun getTopTrackerLiveData(): LiveData<TopTrackerData?> = topTracker
    fun getBackgroundLiveData(): LiveData<AnimationData?> = background
    fun getOverlayLiveData(): LiveData<Boolean> = overlayVisible
    fun getHeaderPillLiveData(): LiveData<Boolean> = headerPill
    fun getRefreshButtonLiveData(): LiveData<RefreshButtonData?> = refreshButton
    fun getSoundLiveData(): LiveData<Boolean> = sound
    fun getNitroOverlayLiveData(): LiveData<NitroOverlayData> = nitroOverlay
    fun getTimelineVisibilityLiveData(): LiveData<Boolean> = timelineVisible
    fun getOrderSwitcherTitleLiveData(): LiveData<TextData?> = orderSwitcherTitle
    fun getLeftPillLiveData(): LiveData<TextData?> = leftPill
    fun getRightPillLiveData(): LiveData<TextData?> = rightPill
    fun getBlurTimelineLiveData(): LiveData<Boolean> = blurTimeline
    fun getStatusBarLiveData(): LiveData<Int> = statusBarColor
    fun getBackButtonLiveData(): LiveData<IconData?> = backButton
    fun getOpenScratchCardEvent(): LiveData<EventWrapper<ActionItemData>> = openScratchCard
    override fun getMapVisibilityLiveData(): LiveData<Boolean> = mapVisible
    override val crystalMapLiveData: LiveData<MapData> = crystalMap
    fun getRightButtonLiveData(): LiveData<ButtonData?> = rightButton
    fun getUpdateSnippetEvent(): LiveData<EventWrapper<UpdateSnippetActionData>> = updateSnippet
    fun getBottomLottieEvent(): LiveData<EventWrapper<String>> = bottomLottie
    fun getDelaySnippetLiveData(): LiveData<TextData?> = delaySnippet
    fun getAppUpdateEvent(): LiveData<EventWrapper<Unit>> = appUpdate
    fun getPermissionLiveData(): LiveData<String> = permission
    fun getInfoAlertLiveData(): LiveData<Boolean> = infoAlert
    fun getRefreshAnimationLiveData(): LiveData<Boolean> = refreshAnimation
    fun getHeaderSubtitleLiveData(): LiveData<TextData?> = headerSubtitle
    fun getCounterLiveData(): LiveData<ZCounterSnippetType1Data?> = counter
    fun getPipBottomLiveData(): LiveData<Boolean> = pipBottom
    fun getTimelineTitleLiveData(): LiveData<TextData?> = timelineTitle
    fun getFullPageLottieLiveData(): LiveData<String?> = fullPageLottie
    fun getLoaderLiveData(): LiveData<Boolean> = loader
    fun getDismissLoaderLiveData(): LiveData<Boolean> = dismissLoader
    fun getSnackbarEvent(): LiveData<EventWrapper<String>> = snackbar
    fun getTrackingLiveData(): LiveData<String> = tracking
    fun getLoaderTextLiveData(): LiveData<TextData?> = loaderText
    override fun getBottomSheetStateLiveData(): LiveData<Int> = sheetState
    override fun getModifyBottomSheetHeight(): LiveData<Int> = sheetHeight
    override fun getPeekHeightLiveData(): LiveData<Int> = peekHeight
    override fun getBottomSheetVisibilityLiveData(): LiveData<Boolean> = sheetVisible

    init {
        repository.crystalData.observeForever(responseObserver)
    }

    /** Shows or hides the screen's loader, with [text] under it. */
    fun updateLoaderState(show: Boolean, text: TextData?) {
        loader.value = show
        loaderText.value = text
    }

    /** The page's main-thread handler, which runs delayed work such as [pendingAction]. */
    fun getHandler(): Handler = handler

    /**
     * An action the page runs when it is ready: after [delayMillis] on [getHandler] when
     * [shouldDelay], else at once.
     */
    var pendingAction: () -> Unit = {}
    var shouldDelay = false
    var delayMillis = 0L

    /** An event the page heard about the order ([event] names it): the order is fetched again for it. */
    fun handleEventData(event: String) {
        refreshData(false, event)
    }

    /** When the user last started a refresh (ms; 0: never). */
    var lastRefreshTime = 0L

    /**
     * Fetches the order again after [delayMillis] (at once when 0) for [source]; a refresh the user
     * asked for ([userInitiated]) is stamped in [lastRefreshTime] and spins the refresh button.
     */
    fun fetchCrystal(delayMillis: Long, source: String?, userInitiated: Boolean) {
        if (userInitiated) {
            lastRefreshTime = System.currentTimeMillis()
            refreshAnimation.value = true
        }
        if (delayMillis <= 0L) refreshData(false, source) else handler.postDelayed({ refreshData(false, source) }, delayMillis)
    }

    /** Whether the page has no order loaded yet, so showing its loader loads it again ([reload]). */
    fun shouldReload(): Boolean = _crystalResponse.value == null

    /** Fetches the order again behind the page's loader. */
    fun reload() = refreshData(false, SOURCE_RELOAD)

    /** The refresh button of the order's tabs: the order is fetched again. */
    fun refreshTabs() = refreshData(false, SOURCE_REFRESH_TABS)

    /** Fetches the order again at the page's request (a refresh the user or the server asked for). */
    fun refreshData() = refreshData(false, "refresh_requested")

    /** Loads the page again (a refresh event's [pageData]), behind the loader when [showLoader]. */
    fun loadPage(showLoader: Boolean, pageData: RefreshCrystalPageData?) {
        if (showLoader) loader.value = true
        refreshData(false, SOURCE_REFRESH_PAGE)
    }

    /** Fetches the order again; [source] (null: a poll) goes with the request. */
    fun refreshData(isFirstLoad: Boolean, source: String?) {
        val params = LinkedHashMap<String, String>()
        deepLinkParams?.forEach { (key, value) ->
            if (key != null && value != null) params[key.toString()] = value.toString()
        }
        params["source"] = source ?: if (isFirstLoad) this.source else SOURCE_POLLING
        repository.fetchCrystalData(crystalId, params)
    }

    private fun onResource(resource: Resource<CrystalResponseV2>) {
        when (resource.status) {
            Resource.Status.SUCCESS -> {
                retryMultiplier = 1
                loader.value = false
                resource.data?.let {
                    _crystalResponse.value = it
                    snippets.value = it.items?.flatMap { item -> curator.curate(listOfNotNull(item.snippetData)) } ?: emptyList()
                    showOrder(it)
                }
                // The first answer starts the poll timer; later ones leave the running timer alone. An answer that
                // comes while the screen is hidden leaves polling paused: it goes on when the screen shows again.
                if (isScreenVisible) startPolling()
            }
            Resource.Status.ERROR -> {
                retryMultiplier = (retryMultiplier * 2).coerceAtMost(MAX_RETRY_MULTIPLIER)
                loader.value = false
                refreshAnimation.value = false
                shimmer.value = false
                toolbarShimmer.value = false
                // Without an order to show, the screen shows the failure view with a retry.
                if (_crystalResponse.value == null) {
                    nitroOverlay.value = NitroOverlayData().apply {
                        overlayType = 1
                        ncvType = 1
                        ncvRefreshClickListener = TaggedClickListener(this@CrystalFragmentV2VMImpl, 3)
                    }
                }
            }
            Resource.Status.LOADING -> {
                refreshAnimation.value = true
                // Shimmers stand in for the page until the first order arrives.
                if (_crystalResponse.value == null) {
                    shimmer.value = true
                    toolbarShimmer.value = true
                }
            }
        }
    }

    /** Spreads the fetched order over what the screen shows. */
    private fun showOrder(response: CrystalResponseV2) {
        val header = response.headerData
        header?.let {
            toolbarData.value = it
            orderStatusContainer.value = it
        }
        background.value = header?.bgAnimation
        backButton.value = header?.backIcon
        refreshButton.value = header?.refreshButtonData
        headerSubtitle.value = header?.subtitle
        orderSwitcherTitle.value = header?.switchOrderData?.text?.let { TextData(it) }
        rightButton.value = header?.switchOrderData
        val orderList = curator.curate(response.orders)
        orders.value = orderList
        headerPill.value = orderList.isNotEmpty()
        val timelineData = response.timelineData
        timelineRows = curator.curate(timelineData?.orderStatusTimelineData ?: timelineData?.items)
        timeline.value = visibleTimelineRows()
        timelineVisible.value = timelineData != null
        timelineTitle.value = timelineData?.topTracker?.title
        topTracker.value = timelineData?.topTracker
        delaySnippet.value = timelineData?.delayTitle
        response.mapData?.let { crystalMap.value = it }
        mapVisible.value = response.mapData != null
        nonMapAndImageState.value = EventWrapper(Pair(response.mapData == null, header?.bgAnimation == null))
        mqttConfig = response.stateConfigData?.mqttConfig ?: response.orderDetails?.mqttConfig
        pollingEnabled.value = mqttConfig != null
        shimmer.value = false
        toolbarShimmer.value = false
        refreshAnimation.value = false
        nitroOverlay.value = NitroOverlayData()
        sheetVisible.value = true
        // The app keeps the last order seen, with the link that opens its page.
        updateCacheData(response, "foodapp://t/$crystalId")
    }

    override fun fetchCrystalData(isFirstLoad: Boolean, source: String?) = refreshData(isFirstLoad, source)

    override fun setBottomSheetHeight(height: Int) {
        bottomSheetHeight = height
        sheetHeight.value = height
    }

    /** The sheet settled: the list reports its visible items again. */
    override fun onBottomSheetStateChanged() {
        recalculateVisibility.value = Unit
    }

    override fun convertSnippetToRvData(snippet: SnippetResponseData?): List<UniversalRvData> =
        curator.curate(listOfNotNull(snippet?.snippetData))

    /** The delay snippet hides while the timeline does (or there is no delay to tell). */
    override fun shouldHideDelaySnippet(): Boolean = timelineVisible.value != true || delaySnippet.value == null

    override fun onFragmentLifecycleChanged(state: String) {
        isScreenVisible = state == "CRYSTAL_FRAGMENT_RESUMED"
        trackEvent(state)
        // Polling paused while hidden goes on once an order is shown again.
        if (isScreenVisible && _crystalResponse.value != null) startPolling()
    }

    /** Where the delivery background sits: its top and its height. */
    val deliveryBgBoundsLiveData = MutableLiveData<Pair<Int, Int>>()

    /** The delivery background starts below [maxOffset] (and the inset) and fills its data's share of the rest. */
    fun updateDeliveryBgOffset(maxOffset: Int, data: DeliveryBgData?, initialOffset: Int?) {
        data ?: return
        val top = maxOffset + (initialOffset ?: 0)
        deliveryBgBoundsLiveData.value = Pair(top, ((AtomicViewUtils.getScreenHeight() - top) * (data.anchorHeight ?: 0.5)).toInt())
    }

    fun updateGoogleMapPadding(topPadding: Int?, bottomPadding: Int?) {
        mapPadding = Pair(topPadding, bottomPadding)
    }

    fun updateBaseFragmentContainerheight(height: Int) {
        baseFragmentContainerHeight = height
        peekHeight.value = height
    }

    /**
     * Shows or hides the sections that [action] names (by their rows' ids) in the list of [rvType];
     * the timeline is the list whose sections such actions change.
     */
    fun updateSectionVisibility(action: UpdateSectionVisibilityAction, rvType: RVType) {
        if (rvType != RVType.CRYSTAL_TIMELINE_RV) return
        val ids = action.sectionIds.orEmpty()
        if (action.isVisible == true) hiddenTimelineSectionIds.removeAll(ids.toSet()) else hiddenTimelineSectionIds.addAll(ids)
        timeline.value = visibleTimelineRows()
    }

    private fun visibleTimelineRows(): List<UniversalRvData> =
        timelineRows.filterNot { (it as? IdentifiableData)?.id in hiddenTimelineSectionIds }

    /** The timeline's first row starts below the toolbar's own padding. */
    fun getTimelineTopPadding(): Int = ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_base)

    /** The sheet was dragged: the overlay over the top part follows a sheet that leaves its rest. */
    fun handleBottomSheetDrag() {
        recalculateVisibility.value = Unit
    }

    fun isSwitcherExpanded(): Boolean = orderSwitcherExpanded.value == true

    /** Opens or closes the list of the user's other orders, with the dimming overlay. */
    fun onSwitcherClicked() {
        val expanded = !isSwitcherExpanded()
        orderSwitcherExpanded.value = expanded
        overlayVisible.value = expanded
    }

    /** The feedback page closed: the order's page may have changed. */
    fun onFeedbackResult() = refreshData(false, "feedback_result")

    /** The call page closed: the order's page may have changed. */
    fun onCallRequestResult() = refreshData(false, "call_request_result")

    /** The screen came back after a long time hidden: the order is fetched again. */
    fun refreshOnReturn() = refreshData(false, "refresh_on_return")

    /** The screen is hidden: polling stops until it shows again. */
    fun pauseUpdates() {
        isScreenVisible = false
        stopPolling()
    }

    /** Starts the poll timer (the order's MQTT config gives its wait). */
    fun startPolling() {
        if (pollTask == null) PollingTick(this, SOURCE_POLLING).invoke()
    }

    /** Runs the next poll tick after [delayMillis]; the tick schedules the one after. */
    fun schedulePoll(delayMillis: Int, source: String) {
        pollTask?.let { handler.removeCallbacks(it) }
        val task = Runnable {
            PollingRunnable(this, lastPollTime).run()
            lastPollTime = System.currentTimeMillis()
            PollingTick(this, source).invoke()
        }
        pollTask = task
        handler.postDelayed(task, delayMillis.toLong())
    }

    fun stopPolling() {
        pollTask?.let { handler.removeCallbacks(it) }
        pollTask = null
    }

    fun disconnectMqttClient() {
        mqttClient?.disconnect()
    }

    /**
     * Polls instead of listening: the first poll after [delayMillis] for [source]; [restart] drops
     * a poll already waiting first.
     */
    fun startPolling(delayMillis: Long, source: String, restart: Boolean) {
        if (restart) stopPolling()
        schedulePoll(delayMillis.toInt(), source)
    }

    /** The MQTT connection the order's last data names (null: the order is polled). */
    private var mqttConfig: MqttConfig? = null

    /**
     * Connects to the order's MQTT topic again (its connection failed and polling stood in
     * meanwhile); each message fetches the order again.
     */
    val reconnectAction: () -> Unit = {
        val config = mqttConfig
        val serverUri = config?.serverUri
        val topic = config?.topic
        if (mqttClient != null && config != null && serverUri != null && topic != null) {
            mqttClient.subscribe(serverUri, config.userName, config.password, config.keepAliveSeconds ?: 60, topic, config.qos ?: 0) {
                handler.post { refreshData(false, "MQTT") }
            }
        }
    }

    /** How many times in a row the MQTT connection failed; whether it is connected now. */
    var connectFailCount = 0
    val mqttConnected = MutableLiveData<Boolean>()

    /** Where the rider's 3D assets are kept: a folder of the app's cache. */
    fun assetDirectory(): File? =
        fragmentInteraction.get()?.getActivityReference()?.get()?.cacheDir
            ?: ZomatoApp.instance.cacheDir

    fun trackEvent(eventName: String) {
        OrderTrackingSDK.getClientHandler().trackCrystalEvent(eventName, crystalId, source)
    }

    override fun handleActionItemData(
        actionItemData: ActionItemData?,
        rvData: UniversalRvData?,
        type: RVType?,
        callback: ActionCallback?,
    ): Boolean =
        when (actionItemData?.actionType) {
            ACTION_REFRESH -> {
                refreshData(false, ACTION_REFRESH)
                true
            }
            else -> {
                actionItem.value = actionItemData
                false
            }
        }

    override fun onSpecialInstructionsUpdated(
        specialInstructions: String,
        source: String?,
        instructionsMap: HashMap<*, *>,
    ) {
        trackEvent("O2CrystalInstructionsUpdated")
        refreshData(false, "instructions_updated")
    }

    override fun notifyCompletelyVisibleItems(items: List<UniversalRvData>) {
        val tracker = AtomicInit.providerHolder?.getTrackingProvider() ?: return
        items.forEach { tracker.trackEvent(it, "impression") }
    }

    override fun onCleared() {
        stopPolling()
        repository.crystalData.removeObserver(responseObserver)
        super.onCleared()
    }

    /** Reports each poll with the order, its state and what asked for the poll. */
    class PollTracker {
        fun trackPoll(orderId: String, status: String, source: String) {
            OrderTrackingSDK.getClientHandler().trackCrystalEvent("O2CrystalPoll", orderId, status, source)
        }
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
        private val snippetActionListener: UpdateSnippetActionListener?,
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = CrystalFragmentV2VMImpl(
            tabId, repository, curator, mqttClient, source, fragmentInteraction, deepLinkParams, blockerData,
            snippetActionListener,
        ) as T
    }

    companion object {
        private const val SOURCE_POLLING = "MQTT_POLLING"

        /**
         * A tracking message of the order's MQTT topic reached [viewModel]: its tracking state goes
         * to the page's tracking observer, and the order is fetched again when it asks so.
         */
        @JvmStatic
        fun setupTrackingData(viewModel: CrystalFragmentV2VMImpl, payload: MqttCrystalTrackingMessagePayload?) {
            payload ?: return
            payload.trackingData?.let { viewModel.tracking.value = it }
            if (payload.shouldRefresh == true) viewModel.refreshData(false, "MQTT")
        }
        private const val SOURCE_REFRESH_TABS = "refresh_tabs"
        private const val SOURCE_RELOAD = "reload"
        private const val SOURCE_REFRESH_PAGE = "refresh_page"
        private const val ACTION_REFRESH = "refresh_pages"
        private const val MAX_RETRY_MULTIPLIER = 8
    }
}
