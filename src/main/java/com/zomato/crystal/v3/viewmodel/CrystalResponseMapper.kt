/*
 * Maps each Resource from the crystal fetch to the response passed on, and updates the view
 * model's LiveData and state as a side effect. On error it sends a failure event once and shows an
 * error overlay unless the stored "current_pip_mode" preference is true. On loading it shows
 * loader overlays unless pulseV1FetchingCalled is set. On success it adjusts the timer snippet by
 * the time elapsed since responseTime, starts a rider asset download when the asset is not cached,
 * caches the response, and dispatches it now or later depending on whether the fragment is shown.
 * All other statuses return input.data unchanged.
 */
package com.zomato.crystal.v3.viewmodel

import androidx.arch.core.util.Function
import androidx.lifecycle.viewModelScope
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.common.DataWrapper
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.commons.helpers.ListUtils
import com.zomato.commons.network.Resource
import com.zomato.crystal.data.BusinessType
import com.zomato.crystal.data.CrystalResponseV2
import com.zomato.crystal.data.ExploreCrystalOffers
import com.zomato.crystal.init.OrderTrackingSDK
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.organisms.snippets.timer.type2.TimerSnippetDataType2
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CrystalResponseMapper(val viewModel: CrystalFragmentV3VMImpl) :
    Function<Resource<CrystalResponseV2>, CrystalResponseV2?> {
    override fun apply(input: Resource<CrystalResponseV2>): CrystalResponseV2? {
        with(viewModel) {
            when (input.status) {
                Resource.Status.ERROR -> {
                    // failureEventSent is not reset here, so repeated errors report only the first
                    // failure.
                    if (!failureEventSent) {
                        // The event name depends on the last loaded data: TAKEAWAY gives the PU
                        // name, and any other type, including missing data, gives the O2 name. A
                        // null resId is sent as the string "null".
                        OrderTrackingSDK.getCommunicator().trackEvent(
                            if (_crystalData.value?.orderDetails?.businessType == BusinessType.TAKEAWAY) "PUCrystalAPIFailure" else "O2CrystalAPIFailure",
                            tabId,
                            _crystalData.value?.orderDetails?.resId.toString(),
                            _crystalData.value?.orderDetails?.status?.name ?: ""
                        )
                        failureEventSent = true
                    }

                    if (!BasePreferencesManager.getBoolean("current_pip_mode", false)) {
                        // With no crystalProtocol value, the error overlay goes to the pulse
                        // LiveData; otherwise it goes to showCrystal.
                        if (crystalProtocol.value == null) {
                            _showCrystalForPulse.value = getErrorOverlayData()
                        } else {
                            showCrystal.value = getErrorOverlayData()
                        }
                        _showError.value = false
                    }
                }

                Resource.Status.LOADING -> {
                    if (!pulseV1FetchingCalled) {
                        _loadingEvent.value = DataWrapper(true)
                        showCrystal.value = NitroOverlayData().apply {
                            overlayType = 0
                        }
                        _showCrystalForPulse.value = NitroOverlayData().apply {
                            overlayType = 0
                        }
                        _showError.value = true
                        _showLoader.value = true
                    }
                }

                Resource.Status.SUCCESS -> {
                    // toSeconds truncates, so 2,900 ms since responseTime counts as 2 seconds.
                    val timeElapsed =
                        TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis() - responseTime)
                            .toInt()

                    // apply mutates the response in place, so crystalData and input.data are the
                    // same object.
                    val crystalData = input.data?.apply {
                        items
                            ?.takeIf { it.isNotEmpty() }
                            ?.find { it.snippetData is TimerSnippetDataType2 }
                            ?.snippetData
                            ?.let { (it as? TimerSnippetDataType2)?.timerData }
                            ?.let { timerData ->
                                timerData.title?.apply {
                                    // The title text is read as seconds; toInt throws on
                                    // non-numeric text. Example: text "120", 5 s elapsed, maxTime
                                    // 100: 115 exceeds 100, so the text becomes "100". A null
                                    // maxTime caps at 0, and a negative remainder is kept as is.
                                    text = timerData.title?.text?.let {
                                        val timeRem = it.toInt() - timeElapsed
                                        if (timeRem > (timerData.maxTime ?: 0)) timerData.maxTime ?: 0
                                        else timeRem
                                    }?.toString()
                                }
                            }
                    }

                    // A download is considered only when the rider asset has both a url and an id.
                    input.data?.themeData?.riderAsset?.let { riderAsset ->
                        riderAsset.url?.takeIf { riderAsset.id != null }
                            ?.let {
                                // Assets are looked up under rider-assets/<id> in the cache
                                // directory; a missing or empty folder starts a download.
                                val cacheDir = getCacheDirectory()
                                val existingAsset = cacheDir
                                    ?.listFiles()?.firstOrNull { it.isDirectory && it.name == "rider-assets" }
                                    ?.listFiles()?.firstOrNull { it.isDirectory && it.name == riderAsset.id }
                                if (existingAsset == null || existingAsset.listFiles()?.isEmpty() == true) {
                                    trackRiderAssetEvent("Track3DAssetStartingDownload")
                                    // Cancelling the previous job keeps at most one download from
                                    // this path running.
                                    riderAssetDownloadJob?.cancel()
                                    riderAssetDownloadJob =
                                        viewModel.viewModelScope.launch(Dispatchers.IO + DownloadExceptionHandler()) {
                                            riderAsset.download3DAsset(this@with)
                                        }
                                } else {
                                    // An empty folder is not reported as a cache hit; it starts a
                                    // fresh download above instead.
                                    if (existingAsset.listFiles()?.isEmpty() != true)
                                        trackRiderAssetEvent("Track3DAssetExistsInCache")
                                }
                            }
                    }

                    // The response is cached off the main thread with type 1, and only when it
                    // carries a tabId.
                    crystalData?.orderDetails?.tabId?.let {
                        viewModel.viewModelScope
                            .launch(Dispatchers.IO + coroutineExceptionHandler) { updateCacheData(1, crystalData, it) }
                    }

                    responseTime = 0L

                    serverTimeStamp = crystalData?.serverTimestamp
                    // The action captures this input. It runs immediately when the fragment is
                    // shown; otherwise pendingResponseRunner is posted and the action stays set.
                    pendingResponseAction = { dispatchCrystalResponse(input) }

                    // A response counts as non-empty if it has order details, map data or at least
                    // one item; otherwise only the empty-response event fires.
                    if (crystalData?.orderDetails != null || crystalData?.mapData != null ||
                        (crystalData?.items?.size ?: 0) >= 1
                    ) {
                        if (isFragmentShown) {
                            pendingResponseAction?.invoke()
                            OrderTrackingSDK.getCommunicator().logScreenEvent("CRYSTAL_SCREEN_RESPONSIVE", tabId, "MAP_ALREADY_LOADED")
                            // Clearing the action after invoking it stops the same response from
                            // being dispatched a second time.
                            pendingResponseAction = null
                        } else {
                            // The runner is posted to run after 1500 ms.
                            getMainHandler().postDelayed(pendingResponseRunner, 1500L)
                        }

                    } else {
                        _emptyResponseEvent.value = DataWrapper(true)
                    }
                    pollingData = crystalData?.orderDetails?.pollingData
                    _showRefreshLoader.value = false
                    startCrystalTimer(crystalData)

                    // The threshold is multiplied by 1000 before startPolling, e.g. 30 becomes
                    // 30000.
                    crystalData?.stateConfigData?.mqttConfig?.crystalWaitThreshold?.let { pollTime ->
                        startPolling(pollTime.toInt() * 1000, "MQTT_POLLING")
                    }
                    // The run branch below executes only when mapData or its offersData is null,
                    // because apply returns its non-null receiver.
                    crystalData?.mapData?.takeIf {
                        it.offersData != null
                    }?.apply {
                        // Skip when the explorer snippet is already shown or a blocker item already opens it
                        val explorerSnippetLoaded = isSnippetLoaded.value == true
                        // A blocker item whose action type is "explore_crystal_offers" already
                        // opens the explorer, so it is not triggered again.
                        val mapExists =
                            crystalData.blockerItems?.firstOrNull { item ->
                                (item.blockerData as? ActionItemData)?.actionType == "explore_crystal_offers"
                            } != null

                        // The played flag is keyed per tab by appending tabId to
                        // "explorer_played".
                        if (!explorerSnippetLoaded && !mapExists && !BasePreferencesManager.getBoolean(
                                "explorer_played" + viewModel.tabId,
                                false
                            )
                            && this.offersData != null
                        ) {
                            // Trigger explorer snippet when map is loaded
                            val offerData =
                                ExploreCrystalOffers().let { action ->
                                    ActionItemData("explore_crystal_offers", action)
                                }
                            OrderTrackingSDK.getCommunicator().trackEvent(
                                "O2CrystalExplorerTriggerEvent",
                                viewModel.tabId,
                                viewModel.resId,
                                viewModel.getOrderState()
                            )
                            // Posting through crystalStateHandler delays the explorer action by
                            // explorerTriggerDelay.
                            crystalStateHandler.postDelayed({
                                snippetActionData.value = offerData
                            }, explorerTriggerDelay)
                        }
                    } ?: run {
                        // The timeline is cleared only when there are no map offers and the status
                        // timeline list is null or empty.
                        if (ListUtils.isNullOrEmpty(crystalData?.timelineData?.orderStatusTimelineData)) {
                            _showOrderStatusTimelineData.value = null
                        }
                    }

                    _animateEntry.value = false
                    // Success returns the mutated response. Error, loading and any other status
                    // fall through to return input.data.
                    return crystalData
                }

                else -> {}
            }
        }
        return input.data
    }
}
