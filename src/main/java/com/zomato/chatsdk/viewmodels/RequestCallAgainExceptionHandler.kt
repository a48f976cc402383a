/*
 * Logs uncaught failures of the request-call-again coroutine under the tag
 * "retry_callback_request". The endpoint path gets the service base url in front of it only when
 * that url is set.
 */
package com.zomato.chatsdk.viewmodels

import com.zomato.chatsdk.chatcorekit.network.service.ServiceUrls
import com.zomato.chatsdk.utils.helpers.ErrorLogger
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * The key passed in should be CoroutineExceptionHandler.Key so coroutines find this element as
 * their handler.
 */
class RequestCallAgainExceptionHandler(key: CoroutineExceptionHandler.Key) :
    AbstractCoroutineContextElement(key),
    CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // With a base url "api", the logged url becomes
        // "api/user/users/callback/requestCallAgain".
        val url = "user/users/callback/requestCallAgain"
        val urls = arrayOf(ServiceUrls.baseUrl, url)
        ErrorLogger.logError(
            // The base url is only prefixed when one is set
            if (ServiceUrls.baseUrl != "") urls.joinToString(separator = "/") else url,
            exception,
            "retry_callback_request"
        )
    }
}
