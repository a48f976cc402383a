package com.zomato.crystal.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A tracking message of the order's MQTT topic: the tracking state it reports ([trackingData],
 * which the page's tracking observer takes) and whether the order is fetched again ([shouldRefresh]).
 */
class MqttCrystalTrackingMessagePayload(
    @SerializedName("tracking_data") val trackingData: String? = null,
    @SerializedName("should_refresh") val shouldRefresh: Boolean? = null,
) : Serializable
