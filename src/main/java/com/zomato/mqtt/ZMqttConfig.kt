package com.zomato.mqtt

/** How an MQTT client signs in: [userName] and [password] (null: none), and the keep-alive interval in seconds (null: Paho's default). */
class ZMqttConfig(val userName: String?, val password: String?, val keepAliveTime: Int?)
