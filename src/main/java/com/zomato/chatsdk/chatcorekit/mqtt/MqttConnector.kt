/*
 * Holds at most one Paho async client at a time. connect first drops the current client through
 * disconnect, then builds a fresh one with in-memory persistence and starts an asynchronous
 * connect. The connect callbacks first check that their client is still the current one, and only
 * then subscribe or report, so a stale attempt's result never reaches the listener. release closes
 * old clients on a new thread. connect, disconnect and those callback checks all lock on the
 * connector itself.
 */
package com.zomato.chatsdk.chatcorekit.mqtt

import com.zomato.chatsdk.utils.helpers.MqttAuthData
import org.eclipse.paho.client.mqttv3.IMqttActionListener
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken
import org.eclipse.paho.client.mqttv3.IMqttToken
import org.eclipse.paho.client.mqttv3.MqttAsyncClient
import org.eclipse.paho.client.mqttv3.MqttCallback
import org.eclipse.paho.client.mqttv3.MqttConnectOptions
import org.eclipse.paho.client.mqttv3.MqttMessage
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence

/**
 * The chat's MQTT connection (Eclipse Paho): each connect replaces the previous client, subscribes
 * the topics once connected and tells [listener] how the connection goes.
 */
class MqttConnector(private val clientId: String, private val listener: Listener) {
    interface Listener {
        fun onConnected()
        fun onConnectionFailed(error: Throwable?)
        fun onMessage(topic: String, message: String)
    }

    private var client: MqttAsyncClient? = null

    @Synchronized
    fun connect(authData: MqttAuthData, topics: List<String>) {
        // Releasing and clearing the old client first means its pending connect callbacks find
        // client !== their client and stay silent.
        disconnect()
        val newClient = MqttAsyncClient(authData.serverUri, clientId, MemoryPersistence())
        client = newClient
        newClient.setCallback(object : MqttCallback {
            // A dropped connection reaches the listener the same way a failed connect does.
            override fun connectionLost(cause: Throwable?) = listener.onConnectionFailed(cause)
            override fun messageArrived(topic: String, message: MqttMessage) =
                listener.onMessage(topic, String(message.payload, Charsets.UTF_8))
            override fun deliveryComplete(token: IMqttDeliveryToken?) = Unit
        })
        val options = MqttConnectOptions().apply {
            // With a clean session the broker keeps no subscriptions between connections, which is
            // why every successful connect subscribes the topics again.
            isCleanSession = true
            // Null auth fields leave Paho's defaults in place.
            authData.keepAliveTime?.let { keepAliveInterval = it }
            authData.mqttUserName?.let { userName = it }
            authData.mqttPassword?.let { password = it.toCharArray() }
        }
        newClient.connect(options, null, object : IMqttActionListener {
            override fun onSuccess(asyncActionToken: IMqttToken?) {
                synchronized(this@MqttConnector) {
                    // If disconnect or a later connect replaced this client while it was
                    // connecting, it is only released and the listener hears nothing.
                    if (client !== newClient) {
                        release(newClient)
                        return
                    }
                    // Every topic is subscribed at QoS 1, whatever the topic is.
                    topics.forEach { newClient.subscribe(it, 1) }
                }
                // The listener is called outside the lock, so its work does not hold the
                // connector's monitor.
                listener.onConnected()
            }

            override fun onFailure(asyncActionToken: IMqttToken?, exception: Throwable?) {
                synchronized(this@MqttConnector) {
                    if (client !== newClient) {
                        release(newClient)
                        return
                    }
                }
                listener.onConnectionFailed(exception)
            }
        })
    }

    /** Closes the connection on a thread of its own (Paho may not close from its callback threads). */
    @Synchronized
    fun disconnect() {
        // Clearing the field before releasing makes any in-flight callback of the old client treat
        // it as stale.
        val old = client ?: return
        client = null
        release(old)
    }

    private fun release(old: MqttAsyncClient) {
        Thread {
            try {
                // The client is disconnected only while connected, with no quiesce time and a 1000
                // ms timeout. close is then attempted either way, and any exception is swallowed.
                if (old.isConnected) old.disconnectForcibly(0L, 1000L)
                old.close()
            } catch (e: Exception) {
                // already closed
            }
        }.start()
    }
}
