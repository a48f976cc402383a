package com.zomato.commons.network

/** Told how a request ended: its parsed answer, or the failure (null when none was given). */
interface NetworkCallback<T> {
    fun onSuccess(response: T)
    fun onFailure(throwable: Throwable?)
}
