package com.zomato.chatsdk.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zomato.chatsdk.chatcorekit.mqtt.MqttConnector
import com.zomato.chatsdk.chatcorekit.network.response.ChatMessage
import com.zomato.chatsdk.chatcorekit.mqtt.ZMqttEvent
import com.zomato.chatsdk.repositories.UserRepository
import com.zomato.chatsdk.utils.ChatSdkConfig
import com.zomato.chatsdk.utils.helpers.connectMqtt
import com.zomato.commons.events.Event
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The chat window's view model: its MQTT connection, whose changes it posts as [ZMqttEvent]s
 * ([mqttEvents]) for the window to act on (count retries, reconnect, give up).
 */
class ChatSDKMainActivityVM(val conversationId: String?, val userId: Long?) : ViewModel(), MqttConnector.Listener {
    val userRepository = UserRepository()
    val mqttConnector = MqttConnector("chat-main-$conversationId-$userId", this)

    /** Each connection change, as an event. */
    val mqttEvents = MutableLiveData<Event<ZMqttEvent>>()

    /** The messages that arrived, oldest first. */
    val messagesLiveData = MutableLiveData<List<ChatMessage>>()

    /** Shows (true) the "reconnecting" indicator. */
    val showReconnecting = MutableLiveData<Boolean>()

    /** Posted once the chat gave up connecting. */
    val mqttConnectionFailed = MutableLiveData<Boolean>()

    /** Failed connection attempts in a row. */
    var mqttRetryCount = 0
    var isMqttConnected = false
    var isReconnecting = false
        private set

    /** Whether a lost connection is tried again: while the retries have not run out. */
    fun shouldReconnect(): Boolean = mqttRetryCount <= ChatSdkConfig.maxMqttRetryCount

    fun reconnectMqtt() {
        isReconnecting = true
        connectMqtt(mqttConnector, userRepository.mqttAuthData, userRepository.mqttTopicList())
    }

    /** Starts the conversation's session again: the retries start over and the chat connects anew. */
    fun restartConversation() {
        mqttRetryCount = 0
        reconnectMqtt()
    }

    /** The chat gives up connecting: no reconnecting any more, and the window hears it. */
    fun onMqttConnectionFailed() {
        isReconnecting = false
        showReconnecting.postValue(false)
        mqttConnectionFailed.postValue(true)
    }

    override fun onConnected() {
        isMqttConnected = true
        isReconnecting = false
        showReconnecting.postValue(false)
        mqttEvents.postValue(Event(MQTT_EVENT, ZMqttEvent.Connected))
    }

    override fun onConnectionFailed(error: Throwable?) {
        val event = if (isMqttConnected) ZMqttEvent.ConnectionLost(error) else ZMqttEvent.ConnectFailed(error)
        isReconnecting = false
        mqttEvents.postValue(Event(MQTT_EVENT, event))
    }

    override fun onMessage(topic: String, message: String) {
        viewModelScope.launch(Dispatchers.Main) {
            messagesLiveData.value = messagesLiveData.value.orEmpty() + ChatMessage(topic, message)
        }
    }

    override fun onCleared() {
        mqttConnector.disconnect()
    }

    companion object {
        /** Read by ObserverDispatcherV1/V2 so that this class is initialised before they forward a value. */
        @JvmField
        val CharSDKObserverTypeId1: Int = 1

        const val MQTT_EVENT = "chat_mqtt_event"
    }
}
