package com.zomato.mqtt

import androidx.lifecycle.Observer
import com.zomato.commons.events.Event
import com.zomato.crystal.util.mqtt.CrystalMqttClient
import org.eclipse.paho.client.mqttv3.MqttConnectOptions
import java.util.concurrent.ConcurrentHashMap

/**
 * An MQTT connection to the broker [serverUri] for pages that subscribe a list of topics (the chat's
 * presence topics). Each topic goes to a [CrystalMqttClient], which connects on the first
 * subscription and subscribes every topic again after reconnecting; each topic's messages reach
 * the listener that subscribed it. The connection closes once no listener is left.
 */
class ZMqttClient(clientId: String, val serverUri: String?) {
    private val client = CrystalMqttClient(clientId)
    private val listeners = ConcurrentHashMap<String, ZMqttMessageListener>()
    private val stateObservers = ConcurrentHashMap<ZMqttMessageListener, Observer<Event<String>>>()

    /**
     * Subscribes [topics] for [listener], signing in as [config] says when there is no connection
     * yet. [connectionListener] hears true once connected and false when the connection fails or
     * drops; [tracker] gets "mqtt_" and that state, or "mqtt_no_broker" when there is no broker.
     */
    @Synchronized
    fun subscribe(
        topics: List<ZMqttTopicData>,
        listener: ZMqttMessageListener,
        config: ZMqttConfig,
        connectionListener: ((Boolean) -> Unit)?,
        tracker: MqttEventTracker?,
    ) {
        val uri = serverUri
        if (uri == null) {
            connectionListener?.invoke(false)
            tracker?.trackEvent("mqtt_no_broker")
            return
        }
        if (connectionListener != null || tracker != null) {
            val observer = Observer<Event<String>> { event ->
                connectionListener?.invoke(event.content == "connected")
                tracker?.trackEvent("mqtt_${event.content}")
            }
            stateObservers.put(listener, observer)?.let { client.removeStateObserver(it) }
            client.addStateObserver(observer)
        }
        val keepAlive = config.keepAliveTime ?: MqttConnectOptions.KEEP_ALIVE_INTERVAL_DEFAULT
        topics.forEach { topicData ->
            listeners[topicData.topic] = listener
            client.subscribe(uri, config.userName, config.password, keepAlive, topicData.topic, topicData.qos) { message ->
                listeners[topicData.topic]?.onMessageArrived(topicData.topic, message)
            }
        }
    }

    /** Drops the topics of [listener] and its state observer; the connection closes when no listener is left. */
    @Synchronized
    fun unsubscribe(listener: ZMqttMessageListener) {
        listeners.values.removeAll { it === listener }
        stateObservers.remove(listener)?.let { client.removeStateObserver(it) }
        if (listeners.isEmpty()) client.disconnect()
    }
}
