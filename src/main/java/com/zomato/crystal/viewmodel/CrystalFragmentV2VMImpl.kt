package com.zomato.crystal.viewmodel

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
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
    private val repository: CrystalRepository,
    private val curator: CrystalCuratorV2Impl,
    private val mqttClient: CrystalMqttClient?,
    /** Where the screen was opened from (e.g. "aerobar"). */
    private val source: String,
    fragmentInteraction: CrystalFragmentInteraction?,
    /** The deep link's parameters; they go with every fetch. */
    private val deepLinkParams: HashMap<*, *>?,
    private val blockerData: ActionItemData?,
    snippetActionListener: UpdateSnippetActionListener?,
) : CrystalFragmentV2VM() {

    private val fragmentInteraction = WeakReference(fragmentInteraction)

    private val _crystalResponse = MutableLiveData<CrystalResponseV2>()
    val crystalResponseLiveData: LiveData<CrystalResponseV2> = _crystalResponse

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

    init {
        repository.crystalData.observeForever(responseObserver)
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
                resource.data?.let {
                    _crystalResponse.value = it
                    snippets.value = it.items?.flatMap { item -> curator.curate(listOfNotNull(item.snippetData)) } ?: emptyList()
                }
                // The first answer starts the poll timer; later ones leave the running timer alone.
                if (pollTask == null) PollingTick(this, SOURCE_POLLING).invoke()
            }
            Resource.Status.ERROR -> retryMultiplier = (retryMultiplier * 2).coerceAtMost(MAX_RETRY_MULTIPLIER)
            Resource.Status.LOADING -> Unit
        }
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

    /** Where the rider's 3D assets are kept: a folder of the app's cache. */
    fun assetDirectory(): File? =
        fragmentInteraction.get()?.getActivityReference()?.get()?.cacheDir
            ?: com.application.zomato.app.ZomatoApp.instance.cacheDir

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
        private const val ACTION_REFRESH = "refresh_pages"
        private const val MAX_RETRY_MULTIPLIER = 8
    }
}
