package com.zomato.crystal.data

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.TrackingData
import com.zomato.ui.lib.organisms.galleryView.BaseGalleryItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.io.Serializable

/** The server's answer for one tracked order: header, map, the sheet's snippets and the timeline. */
class CrystalResponseV2(
    @SerializedName("order_details")
    val orderDetails: OrderDetails? = null,
    @SerializedName("header_data")
    val headerData: HeaderData? = null,
    /** What the header above the timeline shows (title and subtitle); none hides it. */
    @SerializedName("header_view_data")
    val headerViewData: CrystalHeaderViewData? = null,
    @SerializedName("map_data")
    val mapData: MapData? = null,
    /** The bottom sheet's snippets. */
    @SerializedName("items")
    val items: List<SnippetResponseData>? = null,
    @SerializedName("timeline_data")
    val timelineData: TimelineData? = null,
    /** The user's other live orders, listed by the order switcher. */
    @SerializedName("orders")
    val orders: List<SnippetResponseData>? = null,
    /** How the screen treats this order's state: its crystal type and live-update settings. */
    @SerializedName("state_config")
    val stateConfigData: StateConfigData? = null,
    /** The page's look, with the rider's 3D model for the map. */
    @SerializedName("theme_data")
    val themeData: ThemeData? = null,
    /** The server's time when it answered (epoch seconds). */
    @SerializedName("server_timestamp")
    val serverTimestamp: Long? = null,
    /** Items that block the page (e.g. an action to run first). */
    @SerializedName("blocker_items")
    val blockerItems: List<BlockerItem>? = null,
    /** The snippets kept for showing the order while the device is offline. */
    @SerializedName("offline_items")
    val offline_items: List<SnippetResponseData>? = null,
    /** The image over the page's listings; its animation plays in the bottom lottie. */
    @SerializedName("listings_top_image")
    val listingsTopImage: ImageData? = null,
    /** The background shown in place of a map (the order has no map data then). */
    @SerializedName("delivery_bg_data")
    val deliveryBgData: DeliveryBgData? = null,
    /** The image under the sheet's snippets. */
    @SerializedName("footer_data")
    val footerData: FooterData? = null,
    /** The gallery over the sheet (images, videos). */
    @SerializedName("masthead_data")
    val mastHeadData: MastHeadData? = null,
    /** Whether this is the copy kept for showing the order offline rather than a server answer. */
    @SerializedName("is_offline_data")
    val isOfflineData: Boolean? = null
) : Serializable

class FooterData(
    @SerializedName("image")
    val imageData: ImageData? = null,
    @SerializedName("tracking_data")
    val trackingDataList: List<TrackingData>? = null
) : Serializable

/** The gallery over the sheet: its pages, and how it plays them as the server names it. */
class MastHeadData(
    @SerializedName("items")
    val items: List<BaseGalleryItemData>? = null,
    @SerializedName("config")
    val config: Map<String, Any?>? = null
) : Serializable

/** The page's look. */
class ThemeData(
    @SerializedName("rider_asset")
    val riderAsset: RiderAssetData? = null
) : Serializable

/** One item blocking the page: its data (e.g. an action). */
class BlockerItem(
    @SerializedName("blocker_data")
    val blockerData: ActionItemData? = null
) : Serializable

/** How the order is handed over. */
enum class BusinessType {
    @SerializedName("delivery") DELIVERY,
    @SerializedName("takeaway") TAKEAWAY
}

/** How often the page asks for the order again. */
class PollingData(
    /** Seconds between two fetches. */
    @SerializedName("interval")
    val interval: Long? = null
) : Serializable

/** The action that shows the offers around the order on the map, once per order. */
class ExploreCrystalOffers : Serializable

/** The screen's settings for the order's current state. */
class StateConfigData(
    /** The layout variant of the page (e.g. "v17"). */
    @SerializedName("crystal_type")
    val crystalType: String? = null,
    /** How the screen polls while the order's live updates (MQTT) run. */
    @SerializedName("mqtt_config")
    val mqttConfig: MqttConfig? = null
) : Serializable

/** The order's state as the server names it. */
enum class OrderStatus {
    @SerializedName("placed") PLACED,
    @SerializedName("accepted") ACCEPTED,
    @SerializedName("preparing") PREPARING,
    @SerializedName("picked_up") PICKED_UP,
    @SerializedName("delivered") DELIVERED,
    @SerializedName("cancelled") CANCELLED
}

/** Which order this is, and how often the screen asks for it again. */
class OrderDetails(
    @SerializedName("tab_id")
    val tabId: String? = null,
    @SerializedName("res_id")
    val resId: String? = null,
    /** The order's state (e.g. "preparing"); a change is announced to other screens. */
    @SerializedName("status")
    val status: OrderStatus? = null,
    /** Seconds between two fetches while the order is live; none or 0: no polling. */
    @SerializedName("polling_interval")
    val pollingInterval: Long? = null,
    /** Where the server announces this order's changes as they happen; none: polling only. */
    @SerializedName("mqtt_config")
    val mqttConfig: MqttConfig? = null,
    @SerializedName("business_type")
    val businessType: BusinessType? = null,
    /** How often the page asks again (it overrides [pollingInterval]). */
    @SerializedName("polling_data")
    val pollingData: PollingData? = null,
    @SerializedName("res_name")
    val resName: String? = null,
    @SerializedName("res_image_url")
    val resImageUrl: String? = null,
    /** The order's summary opens over the page. */
    @SerializedName("show_order_summary")
    val showOrderSummary: Boolean? = null
) : Serializable

/** An MQTT topic to subscribe to: each message on it means the order changed. */
class MqttConfig(
    @SerializedName("server_uri")
    val serverUri: String? = null,
    @SerializedName("username")
    val userName: String? = null,
    @SerializedName("password")
    val password: String? = null,
    @SerializedName("keep_alive")
    val keepAliveSeconds: Int? = null,
    @SerializedName("topic")
    val topic: String? = null,
    @SerializedName("qos")
    val qos: Int? = null,
    /** Seconds between two polls while the live updates run (scaled by the retry multiplier). */
    @SerializedName("retry_time_diff")
    val retryTimeDiff: Long? = null,
    /** Seconds the screen waits for a live update before it polls. */
    @SerializedName("crystal_wait_threshold")
    val crystalWaitThreshold: Long? = null
) : Serializable

/** The order's status timeline, with the tracker summary above it. */
class TimelineData(
    @SerializedName("top_tracker")
    val topTracker: TopTrackerData? = null,
    @SerializedName("items")
    val items: List<SnippetResponseData>? = null,
    /** A delay notice shown over the timeline. */
    @SerializedName("delay_title")
    val delayTitle: TextData? = null,
    /** The order's status steps, as the timeline lists them. */
    @SerializedName("order_status_timeline_data")
    val orderStatusTimelineData: List<SnippetResponseData>? = null,
    /** The blurred image behind the timeline. */
    @SerializedName("blur_timeline_image")
    val blurTimelineImage: ImageData? = null,
    /** The line under the timeline. */
    @SerializedName("footer_data")
    val footerData: TextData? = null
) : Serializable

class TopTrackerData(
    @SerializedName("title")
    val title: TextData? = null,
    @SerializedName("subtitle")
    val subtitle: TextData? = null,
    @SerializedName("right_tag")
    val rightTag: TextData? = null
) : Serializable

/** A rider's 3D model for the map: the archive at [url], kept under the folder named [id]. */
class RiderAssetData(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("url")
    val url: String? = null
) : Serializable

/** The list items of one snippet kept for shuffling: [items] all of them, [visibleCount] shown at a time from [currentIndex], moved by [shuffleCount]. */
class ShuffleItemsData(
    val id: String?,
    val items: List<UniversalRvData>,
    var currentIndex: Int,
    val shuffleCount: Int,
    val visibleCount: Int
) : Serializable

/** The action that opens the summary of the order [orderDetails]. */
class OpenOrderSummaryAction(val orderDetails: OrderDetails?) : Serializable
