// Stands for Play services' task completion source (com.google.android.gms.tasks): completed once,
// with a result ([b]) or an exception ([a]).
package com.google.android.gms.tasks

class TaskCompletionSource<T> {
    private var isComplete = false

    @Synchronized
    fun b(value: T) {
        check(!isComplete) { "Task is already complete" }
        isComplete = true
    }

    @Synchronized
    fun a(e: Exception) {
        check(!isComplete) { "Task is already complete" }
        isComplete = true
    }
}
