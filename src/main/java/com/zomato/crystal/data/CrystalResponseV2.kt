package com.zomato.crystal.data

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.io.Serializable

/** The server's answer for one tracked order: header, map, the sheet's snippets and the timeline. */
class CrystalResponseV2(
    @SerializedName("order_details")
    val orderDetails: OrderDetails? = null,
    @SerializedName("header_data")
    val headerData: HeaderData? = null,
    @SerializedName("map_data")
    val mapData: MapData? = null,
    /** The bottom sheet's snippets. */
    @SerializedName("items")
    val items: List<SnippetResponseData>? = null,
    @SerializedName("timeline_data")
    val timelineData: TimelineData? = null,
    /** The user's other live orders, listed by the order switcher. */
    @SerializedName("orders")
    val orders: List<SnippetResponseData>? = null
) : Serializable

/** Which order this is, and how often the screen asks for it again. */
class OrderDetails(
    @SerializedName("tab_id")
    val tabId: String? = null,
    @SerializedName("res_id")
    val resId: String? = null,
    /** The order's state (e.g. "preparing"); a change is announced to other screens. */
    @SerializedName("status")
    val status: String? = null,
    /** Seconds between two fetches while the order is live; none or 0: no polling. */
    @SerializedName("polling_interval")
    val pollingInterval: Long? = null,
    /** Where the server announces this order's changes as they happen; none: polling only. */
    @SerializedName("mqtt_config")
    val mqttConfig: MqttConfig? = null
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
    val qos: Int? = null
) : Serializable

/** The order's status timeline, with the tracker summary above it. */
class TimelineData(
    @SerializedName("top_tracker")
    val topTracker: TopTrackerData? = null,
    @SerializedName("items")
    val items: List<SnippetResponseData>? = null,
    /** A delay notice shown over the timeline. */
    @SerializedName("delay_title")
    val delayTitle: TextData? = null
) : Serializable

class TopTrackerData(
    @SerializedName("title")
    val title: TextData? = null,
    @SerializedName("subtitle")
    val subtitle: TextData? = null,
    @SerializedName("right_tag")
    val rightTag: TextData? = null
) : Serializable
