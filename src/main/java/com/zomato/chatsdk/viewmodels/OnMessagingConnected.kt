/*
 * Waits the configured reconnect delay, then clears the reconnecting flag, but only if mqttJob is
 * still active.
 */
package com.zomato.chatsdk.viewmodels

import com.zomato.chatsdk.utils.ChatConfig
import kotlinx.coroutines.delay

internal suspend fun CallbackActivityVM.onMessagingConnected() {
    delay(ChatConfig.reconnectDelay)
    if (mqttJob?.isActive == true)
        reconnectingLiveData.postValue(false)
}
