package com.zomato.chatsdk.repositories

import com.zomato.chatsdk.chatcorekit.network.response.PubSubConfigResponse
import com.zomato.chatsdk.utils.helpers.MqttAuthData

/** The chat user's session data: the payload token and the pubsub config the server gave. */
class UserRepository {
    var payload: String? = null
    var pubSubConfig: PubSubConfigResponse? = null

    val mqttAuthData: MqttAuthData?
        get() = pubSubConfig?.mqtt

    fun mqttTopicList(): List<String> = pubSubConfig?.topics.orEmpty()
}
