package com.zomato.mqtt

/** Receives the messages of the topics it subscribed through a [ZMqttClient]. */
interface ZMqttMessageListener {
    /** [message] (its text) arrived on [topic]; called on Paho's thread. */
    fun onMessageArrived(topic: String, message: String)
}
