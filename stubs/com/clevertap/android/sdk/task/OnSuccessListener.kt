// Stands for CleverTap's task success callback (com.clevertap.android.sdk.task.OnSuccessListener).
package com.clevertap.android.sdk.task

interface OnSuccessListener<T> {
    fun onSuccess(result: T)
}
