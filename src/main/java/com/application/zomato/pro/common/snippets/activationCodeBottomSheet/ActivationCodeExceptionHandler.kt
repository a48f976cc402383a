package com.application.zomato.pro.common.snippets.activationCodeBottomSheet

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/** A failed activation code check ([key] is the exception handler's): the sheet shows its error. */
class ActivationCodeExceptionHandler(
    key: CoroutineContext.Key<*>,
    private val sheet: ProActivationCodeBottomSheet,
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        sheet.showError(null)
    }
}
