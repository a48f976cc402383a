package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A pubsub (MQTT) topic to subscribe and the QoS to subscribe it at. */
class PubsubInfo(
    @SerializedName("topic") val topic: String? = null,
    @SerializedName("qos") val qos: Int? = null,
) : Serializable
