package com.zomato.chatsdk.chatcorekit.mqtt

/** What happened to the chat's MQTT connection. */
sealed class ZMqttEvent {
    /** The connection was made. */
    object Connected : ZMqttEvent()

    /** A connection attempt failed ([error]: why). */
    class ConnectFailed(val error: Throwable?) : ZMqttEvent()

    /** The connection was lost after it had been made ([cause]: why). */
    class ConnectionLost(val cause: Throwable?) : ZMqttEvent()

    /** The connection is now [isConnected]; [shouldNotify]: the app's connected flag follows it. */
    class ConnectionStateChanged(val isConnected: Boolean, val shouldNotify: Boolean) : ZMqttEvent()
}
