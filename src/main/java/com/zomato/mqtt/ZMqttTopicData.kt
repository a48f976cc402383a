package com.zomato.mqtt

/** An MQTT topic to subscribe, at QoS [qos] (0, 1 or 2). */
class ZMqttTopicData(val topic: String, val qos: Int)
