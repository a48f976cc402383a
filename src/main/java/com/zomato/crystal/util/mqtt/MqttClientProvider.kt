package com.zomato.crystal.util.mqtt

import android.content.Context
import java.util.UUID

/**
 * Gives the app's one MQTT client for live order updates, so every screen shares one connection.
 */
object MqttClientProvider {
    @Volatile
    private var client: CrystalMqttClient? = null

    fun getClient(context: Context): CrystalMqttClient =
        client ?: synchronized(this) {
            client ?: CrystalMqttClient("${context.packageName}-${UUID.randomUUID()}").also { client = it }
        }
}
