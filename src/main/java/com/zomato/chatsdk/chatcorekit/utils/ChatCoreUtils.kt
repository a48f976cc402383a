package com.zomato.chatsdk.chatcorekit.utils

/** The chat core's view of the chat's shared state: the MQTT connected flag that [ChatUtils] holds. */
object ChatCoreUtils {
    /** The chat's MQTT connection is up ([connected]) or down, for every chat screen. */
    @JvmStatic
    fun setMqttConnected(connected: Boolean) = ChatUtils.setMqttConnected(connected)
}
