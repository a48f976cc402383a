package com.zomato.ui.atomiclib.data.action

/** Told how a server call started by an action ended. */
interface ApiCallCompletionListener {
    fun onSuccess()

    fun onFailure()
}
