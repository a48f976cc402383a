package com.zomato.commons.network

/** Told how a server call ended: its answer, or the failure. */
interface NetworkCallback<T> {
    fun onSuccess(response: T)
    fun onFailure(e: Throwable?)
}
