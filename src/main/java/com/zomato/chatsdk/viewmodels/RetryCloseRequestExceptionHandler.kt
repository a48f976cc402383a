/*
 * Logs uncaught failures of the retried close-request coroutine against the closeRequest path,
 * joined to the base url when one is set. Its tag is "retry_callback_request", the same one the
 * request-call-again handler uses.
 */
package com.zomato.chatsdk.viewmodels

import com.zomato.chatsdk.chatcorekit.network.service.ServiceUrls
import com.zomato.chatsdk.utils.helpers.ErrorLogger
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * Built with CoroutineExceptionHandler.Key, this element acts as the coroutine's exception
 * handler.
 */
class RetryCloseRequestExceptionHandler(key: CoroutineExceptionHandler.Key) :
    AbstractCoroutineContextElement(key),
    CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        val url = "user/users/callback/closeRequest"
        val urls = arrayOf(ServiceUrls.baseUrl, url)
        ErrorLogger.logError(
            // The base url is only prefixed when one is set
            if (ServiceUrls.baseUrl != "") urls.joinToString(separator = "/") else url,
            exception,
            "retry_callback_request"
        )
    }
}
