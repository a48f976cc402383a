package com.zomato.chatsdk.utils.helpers

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Where and how the client signs in to the chat's MQTT broker, as the pubsub config gives it; a page
 * that subscribes topics of its own gets it in its arguments.
 */
class MqttAuthData(
    @SerializedName("server_uri") val serverUri: String? = null,
    @SerializedName("username") val mqttUserName: String? = null,
    @SerializedName("password") val mqttPassword: String? = null,
    @SerializedName("keep_alive") val keepAliveTime: Int? = null,
) : Serializable
