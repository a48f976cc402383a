/*
 * Logs any uncaught failure of a coroutine that carries this handler, under the tag
 * "cancel_callback_request", against the close-request endpoint path. That path is joined to the
 * service base url when one is set.
 */
package com.zomato.chatsdk.viewmodels

import com.zomato.chatsdk.chatcorekit.network.service.ServiceUrls
import com.zomato.chatsdk.utils.helpers.ErrorLogger
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * The key decides which context slot this element fills. Passing CoroutineExceptionHandler.Key
 * makes coroutines use it as their exception handler.
 */
class CancelCallbackExceptionHandler(key: CoroutineExceptionHandler.Key) :
    AbstractCoroutineContextElement(key),
    CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        val url = "user/users/callback/closeRequest"
        // Joining with "/" turns a base url "api" into "api/user/users/callback/closeRequest".
        val urls = arrayOf(ServiceUrls.baseUrl, url)
        ErrorLogger.logError(
            // The base url is only prefixed when one is set
            if (ServiceUrls.baseUrl != "") urls.joinToString(separator = "/") else url,
            exception,
            "cancel_callback_request"
        )
    }
}
