/*
 * Reconnects MQTT with the same connector, auth data and topic list as startup step 2.
 */
package com.zomato.chatsdk.viewmodels

import com.zomato.chatsdk.utils.helpers.connectMqtt

internal fun CallbackActivityVM.reconnectMqtt() {
    connectMqtt(mqttConnector, userRepository.mqttAuthData, userRepository.mqttTopicList())
}
