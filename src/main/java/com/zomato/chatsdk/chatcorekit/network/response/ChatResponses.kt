package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.SerializedName
import com.zomato.chatsdk.utils.helpers.MqttAuthData

/** The chat session's access token. */
class AccessTokenResponse(@SerializedName("access_token") val accessToken: String? = null)

/** The signed payload that the chat session carries. */
class PayloadTokenResponse(@SerializedName("payload") val payload: String? = null)

/** The pubsub config: the broker's sign-in data and the topics to subscribe. */
class PubSubConfigResponse(
    @SerializedName("mqtt") val mqtt: MqttAuthData? = null,
    @SerializedName("topics") val topics: List<String>? = null,
)

/** One message of the conversation. */
class ChatMessage(
    @SerializedName("sender") val sender: String? = null,
    @SerializedName("text") val text: String? = null,
)

/** The conversation's history. */
class CallbackConversationResponse(
    @SerializedName("messages") val messages: List<ChatMessage>? = null,
    /** The button at the screen's foot, the alert that confirms cancelling the callback, and the one that restarts it. */
    @SerializedName("footer_button") val footerButton: ChatButtonData? = null,
    @SerializedName("cancel_alert") val cancelAlertData: ChatAlertData? = null,
    @SerializedName("alert") val alertData: ChatAlertData? = null,
)

/** A plain status answer ("success" or the failure's message). */
class ChatStatusResponse(
    @SerializedName("status") val status: String? = null,
    @SerializedName("message") val message: String? = null,
)
