package com.zomato.ui.atomiclib.data.action

import okhttp3.Request

/**
 * Hears how an action that calls the server ended. Callers that follow the API call itself hear
 * [onStarted] and the call's answer ([onSuccess]/[onFailure] with the response); the others
 * keep their default of doing nothing.
 */
interface ActionCallback {
    fun onSuccess(actionItemData: ActionItemData?)

    fun onFailure(actionItemData: ActionItemData?)

    /** The action's API call was sent. */
    fun onStarted() = Unit

    /** The action's API call answered [response]. */
    fun onSuccess(response: ApiCallActionResponse?) = Unit

    /** The action's API call [request] failed ([response]: the error answer, null without one). */
    fun onFailure(response: ApiCallActionResponse?, request: Request?) = Unit
}
