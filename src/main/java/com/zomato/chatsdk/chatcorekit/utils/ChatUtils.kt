package com.zomato.chatsdk.chatcorekit.utils

/** The chat's shared state: whether its MQTT connection is up (read by every chat screen). */
object ChatUtils {
    @Volatile
    var isMqttConnected: Boolean = false
        private set

    @JvmStatic
    fun setMqttConnected(connected: Boolean) {
        isMqttConnected = connected
    }
}
