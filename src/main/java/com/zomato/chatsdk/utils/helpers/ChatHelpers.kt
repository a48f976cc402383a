package com.zomato.chatsdk.utils.helpers

import com.library.zomato.commonskit.RetrofitHelper
import com.zomato.chatsdk.chatcorekit.mqtt.MqttConnector
import com.zomato.chatsdk.chatcorekit.network.service.ChatApiService

/** One call's outcome: whether it succeeded, and its error when not. */
typealias ChatResult = Pair<Boolean, Throwable?>

/** The chat session's state shared by its calls. */
object ChatSession {
    @Volatile
    var accessToken: String? = null

    /** The broker that the chat's MQTT connection uses (from the pubsub config), once the chat connects. */
    @Volatile
    var mqttServerUri: String? = null

    fun service(): ChatApiService = RetrofitHelper.createService(ChatApiService::class.java)
}

/** Runs [call], turning a thrown error into a failed result. */
internal suspend fun runChatCall(call: suspend () -> Unit): ChatResult =
    try {
        call()
        ChatResult(true, null)
    } catch (e: Exception) {
        ChatResult(false, e)
    }

/** Fetches the session's access token and keeps it in [ChatSession]. */
suspend fun fetchAccessToken(): ChatResult = runChatCall {
    ChatSession.accessToken = ChatSession.service().fetchAccessToken().accessToken
        ?: throw IllegalStateException("No access token")
}

/** Success when every result succeeded; otherwise the first failure's error. */
fun List<ChatResult>.combineResults(): ChatResult =
    firstOrNull { !it.first } ?: ChatResult(true, null)

/**
 * Connects [connector] to the broker of [authData] and subscribes [topics], keeping the broker in
 * [ChatSession]; nothing without auth data.
 */
fun connectMqtt(connector: MqttConnector, authData: MqttAuthData?, topics: List<String>) {
    authData?.let {
        ChatSession.mqttServerUri = it.serverUri
        connector.connect(it, topics)
    }
}
