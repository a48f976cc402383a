package com.zomato.chatsdk.utils

/** The chat's settings. */
object ChatConfig {
    /** How long (ms) a connection must hold before "reconnecting" clears, and the wait before a reconnection. */
    @JvmStatic
    var reconnectDelay: Long = 2000L
}
