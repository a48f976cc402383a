package com.zomato.mqtt

/** Receives the named events of an MQTT connection, for analytics. */
interface MqttEventTracker {
    fun trackEvent(eventName: String)
}
