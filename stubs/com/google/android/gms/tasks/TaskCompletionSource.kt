// Stands for Play services' task completion source (com.google.android.gms.tasks): completed once,
// with a result ([b]) or an exception ([a]).
package com.google.android.gms.tasks

class TaskCompletionSource<T> {
    var result: T? = null
        private set
    var exception: Exception? = null
        private set
    var isComplete = false
        private set

    @Synchronized
    fun b(value: T) {
        check(!isComplete) { "Task is already complete" }
        result = value
        isComplete = true
    }

    @Synchronized
    fun a(e: Exception) {
        check(!isComplete) { "Task is already complete" }
        exception = e
        isComplete = true
    }
}
