package com.zomato.chatsdk.utils

/** The chat SDK's connection settings, which the app may change at start. */
object ChatSdkConfig {
    /** How many failed MQTT connection attempts in a row are retried before the chat gives up. */
    @JvmStatic
    var maxMqttRetryCount: Int = 3

    /** Whether a lost connection waits for the network (showing "reconnecting") instead of reconnecting at once while online. */
    @JvmStatic
    var networkAwareReconnect: Boolean = true
}
