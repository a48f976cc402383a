package com.zomato.chatsdk.chatcorekit.mqtt

import android.content.Context
import com.zomato.chatsdk.utils.helpers.ChatSession
import com.zomato.mqtt.ZMqttClient
import java.util.UUID

/**
 * Gives the chat kit's MQTT client for the topics its pages subscribe (e.g. the participants'
 * presence), connected to the chat session's broker; a new client replaces the old one when the
 * session's broker changed.
 */
object MqttClientProvider {
    private var client: ZMqttClient? = null

    @JvmStatic
    @Synchronized
    fun getClient(context: Context): ZMqttClient {
        val serverUri = ChatSession.mqttServerUri
        client?.takeIf { it.serverUri == serverUri }?.let { return it }
        return ZMqttClient("${context.packageName}-chat-${UUID.randomUUID()}", serverUri).also { client = it }
    }
}
