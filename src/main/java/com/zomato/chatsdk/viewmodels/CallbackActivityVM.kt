package com.zomato.chatsdk.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.library.zomato.commonskit.RetrofitHelper
import com.zomato.chatsdk.chatcorekit.mqtt.MqttConnector
import com.zomato.chatsdk.chatcorekit.mqtt.ZMqttEvent
import com.zomato.chatsdk.chatcorekit.network.response.CallbackConversationResponse
import com.zomato.chatsdk.chatcorekit.network.response.ChatMessage
import com.zomato.chatsdk.chatcorekit.network.service.ServiceUrls
import com.zomato.chatsdk.repositories.UserRepository
import com.zomato.chatsdk.utils.ChatConfig
import com.zomato.chatsdk.utils.ChatSdkConfig
import com.zomato.chatsdk.utils.helpers.ChatResult
import com.zomato.chatsdk.utils.helpers.ChatSession
import com.zomato.chatsdk.utils.helpers.runChatCall
import com.zomato.commons.events.Event
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The callback chat screen's model: loads the session in steps ([initialStartupFlow]), then keeps
 * the MQTT connection, reconnecting after a failure.
 */
class CallbackActivityVM(val conversationId: String?, val userId: Long?) : ViewModel(), MqttConnector.Listener {
    val errorLiveData = MutableLiveData<Throwable?>()
    val callbackWindowLoaded = MutableLiveData<Boolean>()
    val reconnectingLiveData = MutableLiveData<Boolean>()
    val messagesLiveData = MutableLiveData<List<ChatMessage>>()
    val requestStatusLiveData = MutableLiveData<String?>()
    /** The conversation's last answer: its footer button and alerts. */
    val conversationLiveData = MutableLiveData<CallbackConversationResponse>()
    /** The MQTT connection's events (ZMqttEvent), which camera2 SwitchObserver case 20 acts on. */
    val mqttEvents = MutableLiveData<Event<ZMqttEvent>>()

    val userRepository = UserRepository()
    val mqttConnector = MqttConnector("chat-$conversationId-$userId", this)

    /** Runs while a connection holds; cancelled when it is lost. (The MQTT work runs off the main thread.) */
    var mqttJob: Job? = null

    /** Failed MQTT connections in a row (0 again once one connects). */
    var mqttRetryCount = 0

    /** Whether the MQTT connection is up. */
    var isMqttConnected = false

    /** While MQTT is given up: the job that loads the conversation every [ChatConfig.reconnectDelay] ms. */
    var pollingJob: Job? = null

    /** Whether a lost connection is tried again (fewer failures in a row than [ChatSdkConfig.maxMqttRetryCount]). */
    fun shouldRetryMqtt(): Boolean = mqttRetryCount < ChatSdkConfig.maxMqttRetryCount

    /** Gives up on MQTT: the conversation's messages are loaded again and again (once the polling runs, it keeps running). */
    fun startPolling() {
        if (pollingJob?.isActive == true) return
        pollingJob = viewModelScope.launch(Dispatchers.IO) {
            while (true) {
                getCallbackConversation(conversationId)
                delay(ChatConfig.reconnectDelay)
            }
        }
    }

    init {
        ServiceUrls.baseUrl = RetrofitHelper.baseUrl().trimEnd('/')
    }

    /** Starts the steps; [loaderVisibleTime] is when the loader showed. */
    fun start(loaderVisibleTime: Long) {
        viewModelScope.launch { initialStartupFlow(this, loaderVisibleTime) }
    }

    suspend fun fetchPayloadTokenApiJob(): ChatResult = runChatCall {
        userRepository.payload = ChatSession.service().fetchPayloadToken(ChatSession.accessToken).payload
            ?: throw IllegalStateException("No payload")
    }

    suspend fun getPubSubConfig(): ChatResult = runChatCall {
        userRepository.pubSubConfig = ChatSession.service().getPubSubConfig(ChatSession.accessToken)
    }

    suspend fun getCallbackConversation(conversationId: String?): ChatResult = runChatCall {
        val conversation = ChatSession.service().getCallbackConversation(conversationId)
        messagesLiveData.postValue(conversation.messages.orEmpty())
        conversationLiveData.postValue(conversation)
    }

    /** Closes the callback request; [retry] when the user tries a failed close again. */
    fun closeRequest(retry: Boolean) {
        val handler = if (retry) RetryCloseRequestExceptionHandler(CoroutineExceptionHandler)
        else CancelCallbackExceptionHandler(CoroutineExceptionHandler)
        viewModelScope.launch(Dispatchers.IO + handler) {
            requestStatusLiveData.postValue(ChatSession.service().closeRequest(conversationId).status)
        }
    }

    /** How a callback is started again. */
    enum class RestartCallbackType { RETRY }

    /** Starts the callback again (a retry asks for the call again). */
    fun restartCallback(type: RestartCallbackType) {
        when (type) {
            RestartCallbackType.RETRY -> requestCallAgain()
        }
    }

    fun requestCallAgain() {
        viewModelScope.launch(Dispatchers.IO + RequestCallAgainExceptionHandler(CoroutineExceptionHandler)) {
            requestStatusLiveData.postValue(ChatSession.service().requestCallAgain(conversationId).status)
        }
    }

    override fun onConnected() {
        isMqttConnected = true
        mqttEvents.postValue(Event(MQTT_EVENT, ZMqttEvent.Connected))
        mqttJob?.cancel()
        mqttJob = viewModelScope.launch(Dispatchers.Default) { onMessagingConnected() }
    }

    /**
     * Shows "reconnecting" and tells case 20 of the failure: a lost connection is connected again at
     * once (or polled when given up), a failed attempt again after the configured delay while retries are left.
     */
    override fun onConnectionFailed(error: Throwable?) {
        mqttJob?.cancel()
        reconnectingLiveData.postValue(true)
        val lost = isMqttConnected
        mqttEvents.postValue(Event(MQTT_EVENT, if (lost) ZMqttEvent.ConnectionLost(error) else ZMqttEvent.ConnectFailed(error)))
        if (lost || !shouldRetryMqtt()) return
        viewModelScope.launch(Dispatchers.Default + MqttReconnectionExceptionHandler(CoroutineExceptionHandler)) {
            delay(ChatConfig.reconnectDelay)
            reconnectMqtt()
        }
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
        const val MQTT_EVENT = "callback_mqtt_event"
    }
}
