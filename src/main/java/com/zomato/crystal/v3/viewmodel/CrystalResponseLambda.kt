/*
 * Applies one Crystal order-tracking response to the view model's state and LiveData, in a fixed
 * order. It sends a one-time load event, then sets spacing, anchor height, header, blocker, footer
 * and map state, then builds the bottom-sheet rows, the timeline rows, the delivery background and
 * the masthead. Some values are compared with what the view model stored from the last response,
 * and the new ones are saved for the next call. If the response asks for the order summary, that
 * action runs and processing stops early. Otherwise loading, overlay and error state are reset,
 * and onResponseProcessed runs last.
 */
package com.zomato.crystal.v3.viewmodel

import com.application.zomato.R
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.common.DataWrapper
import com.zomato.commons.helpers.CollectionHelper
import com.zomato.commons.network.Resource
import com.zomato.crystal.data.BusinessType
import com.zomato.crystal.data.CrystalResponseV2
import com.zomato.crystal.data.OpenOrderSummaryAction
import com.zomato.crystal.data.ShuffleItemsData
import com.zomato.crystal.init.OrderTrackingSDK
import com.zomato.crystal.util.CrystalActionHelper
import com.zomato.crystal.util.CrystalTimelineHelper
import com.zomato.crystal.util.MapSmoothingHelper
import com.zomato.crystal.util.RVType
import com.zomato.crystal.util.TrackingHelper
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.data.SpanLayoutConfigData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.lib.data.video.NetworkVideoData
import com.zomato.ui.lib.organisms.snippets.crystal.videosnippet.CustomVideoDataContainer
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.CarouselPositionItemHelper
import com.zomato.ui.lib.organisms.snippets.imagetext.type31.ImageTextSnippetDataType31
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse
import com.zomato.ui.lib.snippets.SnippetResponseData

/**
 * A callable that holds one view model and one response. Each invoke() pushes that response into
 * the view model, so it can be queued and run later. It reads and writes the view model's fields
 * directly, so running it twice for the same response repeats the tracking, ping and LiveData
 * updates.
 */
class CrystalResponseLambda(
    private val viewModel: CrystalFragmentV3VMImpl,
    private val resource: Resource<CrystalResponseV2>
) : () -> Unit {
    override operator fun invoke() {
        // The load event uses the response already held in viewModel.crystalResponse, not this
        // resource. It also runs before tabId is refreshed below. isTrackingSent makes it fire
        // only once per view model.
        if (!viewModel.isTrackingSent) {
            TrackingHelper.trackCrystalLoad(
                viewModel.tabId,
                viewModel.crystalResponse.value?.orderDetails?.resId,
                viewModel.crystalResponse.value?.orderDetails?.status?.name,
                (BusinessType.TAKEAWAY == viewModel.crystalResponse.value?.orderDetails?.businessType),
                viewModel.crystalResponse.value?.isOfflineData
            )
            viewModel.isTrackingSent = true
        }

        // The spacing is reset only when the crystal type changes. For example, "v17" gives
        // sushi_spacing_base, while any other type, including null, gives sushi_spacing_femto.
        if (viewModel.previousCrystalType == null || viewModel.previousCrystalType != resource.data?.stateConfigData?.crystalType) {
            viewModel.previousCrystalType = resource.data?.stateConfigData?.crystalType
            viewModel.spacingDimen.value =
                if (viewModel.previousCrystalType == "v17") R.dimen.sushi_spacing_base else R.dimen.sushi_spacing_femto
        }

        // The match is case-sensitive, and a null type does not match "v17". The trigger is
        // posted, not set, so it is delivered asynchronously.
        if (resource.data?.stateConfigData?.crystalType.equals("v17", false)) {
            viewModel.v17Trigger.postValue(Unit)
        }

        // The anchor height comes from the first source that has one. For example, with no map
        // data and a delivery background anchor of 0.4, it is 0.4; with neither, it is 0.5.
        val anchorHeight = resource.data?.mapData?.anchorHeight ?: resource.data?.deliveryBgData?.anchorHeight ?: 0.5
        // Compares against the previous height before storing the new one
        val anchorHeightChanged = anchorHeight != viewModel.previousAnchorHeight.also {
            viewModel.previousAnchorHeight = anchorHeight
        }

        // A response without a tabId keeps the old one. Later tracking and row conversion in this
        // method read viewModel.tabId.
        viewModel.tabId = resource.data?.orderDetails?.tabId ?: viewModel.tabId
        val headerData = resource.data?.headerData
        if (headerData != null) {
            viewModel.updateHeaderData(headerData)
        }

        // The list is rebuilt in place from this response alone. The same list instance is later
        // passed to getSnippetRvData.
        viewModel.blockerItems.clear()
        resource.data?.blockerItems?.let { blockerItems ->
            viewModel.blockerItems.addAll(blockerItems)
        }
        // The blocker LiveData is refreshed only while a blocker is showing. Otherwise the new
        // items wait in the list.
        if (viewModel.isBlockerVisible) {
            viewModel.blockerItemsLiveData.value = viewModel.blockerItems
        }

        resource.data?.footerData?.imageData?.let { imageData ->
            val spanLayoutConfig = SpanLayoutConfig.getSpanLayoutConfig(SpanLayoutConfigData("grid", 1))
            ImageTextSnippetDataType31(imageData, layoutConfigData = spanLayoutConfig).apply {
                shouldRemoveOffset = true
                trackingDataList = resource.data?.footerData?.trackingDataList
                viewModel.footerLiveData.postValue(this)
            }
        }

        // On the initial load, map visibility is recomputed only when the anchor height moved. The
        // second value of the pair is true when getDeliveryBgMedia finds no media for the
        // background, or when there is no map and no background at all.
        if (!viewModel.isInitialLoad || anchorHeightChanged) {
            if (resource.data?.mapData == null && resource.data?.deliveryBgData == null) {
                viewModel.mapVisibilityLiveData.value = DataWrapper(Pair(true, true))
            } else {
                viewModel.mapVisibilityLiveData.value = DataWrapper(
                    Pair(
                        false,
                        viewModel.getDeliveryBgMedia(resource.data?.deliveryBgData) == null
                    )
                )
            }
        }
        resource.data?.mapData?.let { mapData ->
            viewModel.isMapVisible.value = true
            viewModel.mapDataLiveData.apply {
                // The shouldDisableMapInteraction flag from the map data already held is copied
                // onto the new map data before it replaces it. This keeps the flag across
                // refreshes.
                value?.shouldDisableMapInteraction?.let {
                    mapData.shouldDisableMapInteraction = it
                }
                value = mapData
            }
            // A shared static flag, so it affects every user of MapSmoothingHelper, not just this
            // view model.
            MapSmoothingHelper.shouldSmoothenMap = mapData.shouldSmoothenMap ?: false
            // The smoothing event is emitted only after the initial load.
            if (!viewModel.isInitialLoad) viewModel.mapSmoothLiveData.value = DataWrapper(true)

            // Missing rider coordinates are reported as 0.0, and a missing first path as an empty
            // polyline.
            TrackingHelper.trackRiderLocation(
                viewModel.tabId,
                mapData.riderDetails?.latitude ?: 0.0,
                mapData.riderDetails?.longitude ?: 0.0,
                mapData.paths?.firstOrNull()?.encodedPolyline ?: "",
                mapData.shouldSmoothenMap ?: false
            )

            viewModel.bottomGradientLiveData.value = mapData.bottomGradientData
            // A ping is acknowledged as "received" only when the rider's tracking data carries a
            // pingId.
            mapData.riderDetails?.trackingData?.pingId?.let {
                OrderTrackingSDK.getClientHandler().pingTracker.updatePingStatus(
                    it,
                    "received",
                    mapData.riderDetails?.latitude ?: 0.0,
                    mapData.riderDetails?.longitude ?: 0.0,
                    null)
            }
            TrackingHelper.trackCheckpoint(
                viewModel.tabId,
                viewModel.getOrderId(),
                mapData.riderDetails?.trackingData?.pingId,
                mapData.riderDetails?.latitude,
                mapData.riderDetails?.longitude,
                TrackingHelper.CrystalCheckpoint.VM_SET_LIVE_DATA,
                null
            )
        } ?: run {
            // When there is no map data, the map is marked hidden and any bottom gradient is
            // cleared.
            viewModel.isMapVisible.value = false
            viewModel.bottomGradientLiveData.value = null
        }

        resource.data?.items?.let { items ->
            val crystalVideoTypeItem = items.firstOrNull {
                it.layoutData?.snippetType == "crystal_video_snippet_type_1"
            }?.snippetData as? SnippetItemListResponse<UniversalRvData>

            crystalVideoTypeItem?.itemList?.let { list ->
                for (i in list.withIndex()) {
                    val carouselPositionItemHelper = (i.value as? CarouselPositionItemHelper)
                    val customVideoDataContainer = (i.value as? CustomVideoDataContainer)
                        ?.videoData
                        ?.media
                        ?.mediaData as? NetworkVideoData
                    // videoStateMap is keyed by video URL and holds a triple of (being viewed,
                    // position, ended). With no entry, the defaults are false, 0 and false. Only
                    // items that are CarouselPositionItemHelper get these values.
                    val positionData =
                        viewModel.videoStateMap[customVideoDataContainer?.url] as? Triple<*, *, *>
                    carouselPositionItemHelper?.currentlyBeingViewed = positionData?.first as? Boolean == true
                    carouselPositionItemHelper?.currentVideoPosition = (positionData?.second as? Number)?.toLong() ?: 0
                    carouselPositionItemHelper?.hasPlaybackEnded = positionData?.third as? Boolean ?: false
                }
            }

            items.forEach { item ->
                if (item.type == "v3_image_text_snippet_type_54") {
                    // Example: with 5 items and a sectionCount of 3, the itemList keeps the first
                    // 3, and allItems and the shuffle entry hold all 5. Iterating over the
                    // allItems copy lets items be removed from itemList safely.
                    val snippetMax = item.layoutData?.sectionCount ?: 2
                    val allItems = arrayListOf<UniversalRvData>().apply {
                        (item.snippetData as? SnippetItemListResponse<UniversalRvData>)?.itemList?.let {
                            addAll(it)
                        }
                    }
                    // Only the first sectionCount items stay visible; the full list is kept for shuffling
                    allItems.forEachIndexed { index, universalRvData ->
                        if (index >= snippetMax) {
                            (item.snippetData as? SnippetItemListResponse<UniversalRvData>)?.itemList?.let {
                                (it as MutableCollection<UniversalRvData>).remove(universalRvData)
                            }
                        }
                    }
                    // The key is fixed, so when several type_54 items exist, the last one's entry
                    // is the one kept.
                    viewModel.shuffleItemsMap["add_more_items_crystal"] = ShuffleItemsData(
                        "add_more_items_crystal",
                        allItems,
                        0,
                        2,
                        snippetMax
                    )
                }
            }

            // The flag is read before getSnippetRvData runs and sent with the rows, so observers
            // get the value from this point in the call.
            val isInitialLoad = viewModel.isInitialLoad
            val snippetItems = viewModel.dataConverter.getSnippetRvData(
                list = items,
                interaction = viewModel.interactionListener,
                trackingSource = viewModel.trackingSource,
                bottomSheetInteraction = viewModel.bottomSheetHandler,
                videoInteraction = viewModel.videoHandler,
                imageInteraction = viewModel.imageHandler,
                layoutInteraction = viewModel.layoutHandler,
                type = RVType.CRYSTAL_BOTTOMSHEET_RV,
                onLayoutRemoved = viewModel.getLayoutRemovedCallback(),
                extraParams = viewModel.extraParams,
                blockerItems = viewModel.blockerItems,
                crystalTabId = viewModel.tabId,
                pageType = viewModel.pageTag
            )
            viewModel.snippetsLiveData.value = Pair(isInitialLoad, snippetItems)
            // The top-image animation is updated only when the response has items.
            viewModel.animationLiveData.value = resource.data?.listingsTopImage?.animationData
        }

        viewModel.topTrackerLiveData.value = resource.data?.timelineData?.topTracker
        resource.data?.timelineData?.blurTimelineImage?.let {
            viewModel.blurImageLiveData.value = it
        }
        viewModel.timelineFooterLiveData.value = resource.data?.timelineData?.footerData
        // This is called before orderStatusLiveData gets the new rows. Code that reads them from
        // here sees the previous response's timeline.
        viewModel.onTimelineUpdated()
        // A response without order-status timeline data gives an empty list, which clears the
        // timeline rows.
        val timelineItems = resource.data?.timelineData?.orderStatusTimelineData?.let { orderStatusTimelineData ->
            CrystalTimelineHelper.getTimelineRvData(
                dataConverter = viewModel.dataConverter,
                list = orderStatusTimelineData,
                interaction = viewModel.interactionListener,
                trackingSource = viewModel.trackingSource,
                bottomSheetInteraction = viewModel.bottomSheetHandler,
                videoInteraction = viewModel.videoHandler,
                imageInteraction = viewModel.imageHandler,
                layoutInteraction = viewModel.layoutHandler,
                type = RVType.CRYSTAL_TIMELINE_RV,
                onLayoutRemoved = viewModel.getLayoutRemovedCallback(),
                tabId = viewModel.tabId
            )
        } ?: listOf()
        viewModel.orderStatusLiveData.value = timelineItems
        // The fourth argument is true only when the timeline rows just stored are non-empty.
        CrystalFragmentV3VMImpl.updateResponseState(
            viewModel,
            resource.data,
            null,
            !CollectionHelper.isNullOrEmpty(viewModel.orderStatusLiveData.value),
            2
        )

        // Map data takes priority over the delivery background, so at most one of the two is set.
        if (resource.data?.mapData != null) {
            viewModel.deliveryBgLiveData.value = null
        } else {
            viewModel.deliveryBgLiveData.value = resource.data?.deliveryBgData
        }
        // A masthead already shown is not rebuilt when a new one arrives. It is replaced only when
        // none is held yet, or cleared when the response has none. It also becomes null when
        // getMastHeadGalleryData returns null.
        if (viewModel.mastHeadLiveData.value == null || resource.data?.mastHeadData == null) {
            val mastHeadData = resource.data?.mastHeadData
            viewModel.mastHeadLiveData.value = mastHeadData?.let {
                viewModel.dataConverter.getMastHeadGalleryData(it)?.let { data ->
                    Pair(data, mastHeadData.config)
                }
            }
        }
        // Open the order summary when the response asks for it
        if (resource.data?.orderDetails?.showOrderSummary == true) {
            // The order details come from the repository's current LiveData, not from this
            // resource.
            val action = OpenOrderSummaryAction(viewModel.repository
                .crystalResponseLiveData
                .value
                ?.data
                ?.orderDetails)
            CrystalActionHelper.handleAction(
                context = viewModel.crystalContextHolder?.getContextReference(),
                action = ActionItemData(actionData = action)
            )
            // Returning here skips the loading, overlay and error resets below, and skips
            // onResponseProcessed.
            return
        }

        // Stop the loading and error states
        viewModel.loadingLiveData.value = DataWrapper(true)
        // Both overlays are given type 0.
        viewModel.overlayLiveData.value = NitroOverlayData().apply { overlayType = 0 }
        viewModel.overlayLiveData2.value = NitroOverlayData().apply { overlayType = 0 }
        viewModel.isErrorVisible.value = false
        viewModel.isRetryVisible.value = false

        // This is reached only when no order summary was opened. It runs after every LiveData
        // above has been set.
        CrystalFragmentV3VMImpl.onResponseProcessed(viewModel, resource.data)
    }
}
