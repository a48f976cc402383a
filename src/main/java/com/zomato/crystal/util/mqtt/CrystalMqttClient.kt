package com.zomato.crystal.util.mqtt

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Observer
import com.zomato.commons.events.Event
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
import java.util.concurrent.CopyOnWriteArraySet

/**
 * An MQTT connection (Eclipse Paho) that delivers the messages of the subscribed topics to their
 * listeners. It connects on the first subscription, to the broker that subscription names, and
 * subscribes topics asked for while connecting once connected.
 */
class CrystalMqttClient(private val clientId: String) {
    private var client: MqttAsyncClient? = null
    private val listeners = ConcurrentHashMap<String, (String) -> Unit>()
    private val qosByTopic = ConcurrentHashMap<String, Int>()
    private val stateObservers = CopyOnWriteArraySet<Observer<in Event<String>>>()
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Tells [observer], on the main thread, of each change of the connection: an [Event] of
     * [STATE_EVENT] whose content is "connected", "disconnected" or "connect_fail".
     */
    fun addStateObserver(observer: Observer<in Event<String>>) = stateObservers.add(observer)

    fun removeStateObserver(observer: Observer<in Event<String>>) = stateObservers.remove(observer)

    private fun postState(state: String) {
        val event = Event(STATE_EVENT, state)
        mainHandler.post { stateObservers.forEach { it.onChanged(event) } }
    }

    /**
     * Subscribes [topic] at [qos] on [serverUri] (e.g. "ssl://host:8883"), signing in with
     * [userName] and [password]; [onMessage] receives each message's text, on Paho's thread.
     */
    @Synchronized
    fun subscribe(
        serverUri: String,
        userName: String?,
        password: String?,
        keepAliveSeconds: Int,
        topic: String,
        qos: Int,
        onMessage: (String) -> Unit,
    ) {
        listeners[topic] = onMessage
        qosByTopic[topic] = qos
        val current = client
        when {
            current != null && current.serverURI == serverUri && current.isConnected -> subscribeTopic(current, topic, qos)
            current != null && current.serverURI == serverUri -> Unit // connecting: subscribed on connect
            else -> connect(serverUri, userName, password, keepAliveSeconds)
        }
    }

    /** Closes the connection and forgets every subscription. */
    @Synchronized
    fun disconnect() {
        listeners.clear()
        qosByTopic.clear()
        client?.let { release(it) }
        client = null
    }

    private fun connect(
        serverUri: String,
        userName: String?,
        password: String?,
        keepAliveSeconds: Int,
    ) {
        client?.let { release(it) }
        val newClient = MqttAsyncClient(serverUri, clientId, MemoryPersistence())
        newClient.setCallback(
            object : MqttCallbackExtended {
                // Called on the first connection and on each automatic reconnection; a clean
                // session has no subscriptions, so every topic is subscribed again. A client
                // released while it was connecting is closed now.
                override fun connectComplete(
                    reconnect: Boolean,
                    serverURI: String?,
                ) {
                    synchronized(this@CrystalMqttClient) {
                        if (client === newClient) qosByTopic.forEach { (topic, qos) -> subscribeTopic(newClient, topic, qos) } else release(newClient)
                    }
                    postState("connected")
                }

                override fun connectionLost(cause: Throwable?) = postState("disconnected")

                override fun messageArrived(
                    topic: String,
                    message: MqttMessage,
                ) {
                    listeners[topic]?.invoke(String(message.payload, Charsets.UTF_8))
                }

                override fun deliveryComplete(token: IMqttDeliveryToken?) = Unit
            },
        )
        val options =
            MqttConnectOptions().apply {
                isAutomaticReconnect = true
                isCleanSession = true
                keepAliveInterval = keepAliveSeconds
                userName?.let { this.userName = it }
                password?.let { this.password = it.toCharArray() }
            }
        client = newClient
        newClient.connect(
            options,
            null,
            object : IMqttActionListener {
                override fun onSuccess(asyncActionToken: IMqttToken?) = Unit

                // A failed first connection is dropped, so the next subscription connects again.
                override fun onFailure(
                    asyncActionToken: IMqttToken?,
                    exception: Throwable?,
                ) {
                    synchronized(this@CrystalMqttClient) {
                        if (client === newClient) client = null
                        release(newClient)
                    }
                    postState("connect_fail")
                }
            },
        )
    }

    private fun subscribeTopic(
        client: MqttAsyncClient,
        topic: String,
        qos: Int,
    ) {
        try {
            client.subscribe(topic, qos)
        } catch (e: MqttException) {
            // the connection dropped; connectComplete subscribes again after the reconnection
        }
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

    companion object {
        /** The key of the connection's state events. */
        const val STATE_EVENT = "crystal_mqtt_state"
        private const val DISCONNECT_TIMEOUT_MS = 5_000L
    }
}
