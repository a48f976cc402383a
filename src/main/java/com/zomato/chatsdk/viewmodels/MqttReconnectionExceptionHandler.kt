/*
 * Logs uncaught failures in the MQTT reconnection coroutine under the tag
 * "mqtt_reconnection_flow". It logs them against the pub-sub config path, joined to the service
 * base url only when one is set.
 */
package com.zomato.chatsdk.viewmodels

import com.zomato.chatsdk.chatcorekit.network.service.ServiceUrls
import com.zomato.chatsdk.utils.helpers.ErrorLogger
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * Built with CoroutineExceptionHandler.Key, this element serves as the coroutine's exception
 * handler.
 */
class MqttReconnectionExceptionHandler(key: CoroutineExceptionHandler.Key) :
    AbstractCoroutineContextElement(key),
    CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        val url = "user/pubsubconfig"
        val urls = arrayOf(ServiceUrls.baseUrl, url)
        ErrorLogger.logError(
            // The base url is only prefixed when one is set
            if (ServiceUrls.baseUrl != "") urls.joinToString(separator = "/") else url,
            exception,
            "mqtt_reconnection_flow"
        )
    }
}
