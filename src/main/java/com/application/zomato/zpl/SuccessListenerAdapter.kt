package com.application.zomato.zpl

import com.google.android.gms.tasks.OnSuccessListener

/** A task's success listener that hands the task's result to [callback]. */
class SuccessListenerAdapter<T>(private val callback: (T) -> Unit) : OnSuccessListener<T> {
    override fun onSuccess(result: T) = callback(result)
}
