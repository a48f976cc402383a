package com.zomato.mqtt

import org.eclipse.paho.client.mqttv3.IMqttActionListener
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken
import org.eclipse.paho.client.mqttv3.IMqttToken
import org.eclipse.paho.client.mqttv3.MqttAsyncClient
import org.eclipse.paho.client.mqttv3.MqttCallbackExtended
import org.eclipse.paho.client.mqttv3.MqttConnectOptions
import org.eclipse.paho.client.mqttv3.MqttException
import org.eclipse.paho.client.mqttv3.MqttMessage
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence
import java.util.concurrent.ConcurrentHashMap

/**
 * An MQTT connection (Eclipse Paho) to the broker [serverUri] that delivers the messages of the
 * subscribed topics to their listeners. It connects on the first subscription, signing in as that
 * subscription's [ZMqttConfig] says; topics asked for while it connects are subscribed once it is
 * connected, and every topic again after an automatic reconnection. It closes once the last
 * listener unsubscribed.
 */
class ZMqttClient(private val clientId: String, val serverUri: String?) {
    /** What a listener asked to hear besides its messages. */
    private class Subscriber(val connectionListener: ((Boolean) -> Unit)?, val tracker: MqttEventTracker?)

    private var client: MqttAsyncClient? = null
    private val listeners = ConcurrentHashMap<String, ZMqttMessageListener>()
    private val qosByTopic = ConcurrentHashMap<String, Int>()
    private val subscribers = ConcurrentHashMap<ZMqttMessageListener, Subscriber>()

    /**
     * Subscribes [topics] for [listener], connecting with [config] when there is no connection yet.
     * [connectionListener] hears true once connected and false when the connection fails or is lost;
     * [tracker] receives the connection's events ("mqtt_connected", "mqtt_connect_failed",
     * "mqtt_connection_lost", and "mqtt_no_broker" when the client has no broker to connect to).
     * Both are called on Paho's thread.
     */
    @Synchronized
    fun subscribe(
        topics: List<ZMqttTopicData>,
        listener: ZMqttMessageListener,
        config: ZMqttConfig,
        connectionListener: ((Boolean) -> Unit)?,
        tracker: MqttEventTracker?,
    ) {
        val subscriber = Subscriber(connectionListener, tracker)
        val uri = serverUri
        if (uri == null) {
            notify(subscriber, false, "mqtt_no_broker")
            return
        }
        subscribers[listener] = subscriber
        topics.forEach {
            listeners[it.topic] = listener
            qosByTopic[it.topic] = it.qos
        }
        val current = client
        when {
            current == null -> connect(uri, config)
            current.isConnected -> topics.forEach { subscribeTopic(current, it.topic, it.qos) }
            else -> Unit // connecting: subscribed on connect
        }
    }

    /** Unsubscribes the topics of [listener]; the connection is closed when no listener is left. */
    @Synchronized
    fun unsubscribe(listener: ZMqttMessageListener) {
        subscribers.remove(listener)
        val topics = listeners.filterValues { it === listener }.keys
        topics.forEach {
            listeners.remove(it)
            qosByTopic.remove(it)
        }
        val current = client ?: return
        if (subscribers.isEmpty()) {
            client = null
            release(current)
        } else if (current.isConnected && topics.isNotEmpty()) {
            try {
                current.unsubscribe(topics.toTypedArray())
            } catch (e: MqttException) {
                // the connection dropped; the topics are no longer subscribed after the reconnection
            }
        }
    }

    private fun connect(serverUri: String, config: ZMqttConfig) {
        val newClient = MqttAsyncClient(serverUri, clientId, MemoryPersistence())
        newClient.setCallback(
            object : MqttCallbackExtended {
                // Called on the first connection and on each automatic reconnection; a clean
                // session has no subscriptions, so every topic is subscribed again.
                override fun connectComplete(reconnect: Boolean, serverURI: String?) {
                    synchronized(this@ZMqttClient) {
                        if (client === newClient) qosByTopic.forEach { (topic, qos) -> subscribeTopic(newClient, topic, qos) }
                    }
                    notifyAll(true, "mqtt_connected")
                }

                override fun connectionLost(cause: Throwable?) = notifyAll(false, "mqtt_connection_lost")

                override fun messageArrived(topic: String, message: MqttMessage) {
                    listeners[topic]?.onMessageArrived(topic, String(message.payload, Charsets.UTF_8))
                }

                override fun deliveryComplete(token: IMqttDeliveryToken?) = Unit
            },
        )
        val options = MqttConnectOptions().apply {
            isAutomaticReconnect = true
            isCleanSession = true
            config.keepAliveTime?.let { keepAliveInterval = it }
            config.userName?.let { userName = it }
            config.password?.let { password = it.toCharArray() }
        }
        client = newClient
        newClient.connect(
            options,
            null,
            object : IMqttActionListener {
                override fun onSuccess(asyncActionToken: IMqttToken?) = Unit

                // A failed first connection is dropped, so the next subscription connects again.
                override fun onFailure(asyncActionToken: IMqttToken?, exception: Throwable?) {
                    synchronized(this@ZMqttClient) {
                        if (client === newClient) {
                            client = null
                            release(newClient)
                        }
                    }
                    notifyAll(false, "mqtt_connect_failed")
                }
            },
        )
    }

    private fun subscribeTopic(client: MqttAsyncClient, topic: String, qos: Int) {
        try {
            client.subscribe(topic, qos)
        } catch (e: MqttException) {
            // the connection dropped; connectComplete subscribes again after the reconnection
        }
    }

    private fun notifyAll(connected: Boolean, event: String) = subscribers.values.forEach { notify(it, connected, event) }

    private fun notify(subscriber: Subscriber, connected: Boolean, event: String) {
        subscriber.connectionListener?.invoke(connected)
        subscriber.tracker?.trackEvent(event)
    }

    /**
     * Disconnects and closes [client] on a thread of its own: Paho's disconnect waits for the
     * broker, and a client may not be closed from Paho's callback threads.
     */
    private fun release(client: MqttAsyncClient) {
        Thread {
            try {
                if (client.isConnected) client.disconnectForcibly(0L, DISCONNECT_TIMEOUT_MS)
                client.close()
            } catch (e: MqttException) {
                // already disconnected or closed
            }
        }.start()
    }

    private companion object {
        const val DISCONNECT_TIMEOUT_MS = 5_000L
    }
}
