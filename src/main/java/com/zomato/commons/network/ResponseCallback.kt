package com.zomato.commons.network

/** Told how a request ended: its answer, or a failure (with the answer, when there was one). */
interface ResponseCallback<T> {
    fun onSuccess(response: T)
    fun onFailure(response: T?)
}
