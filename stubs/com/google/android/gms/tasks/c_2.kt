// Stands for Play services' OnCompleteListener (com.google.android.gms.tasks) under the shipped app's
// shortened name: told when a task completes, whether it succeeded or failed.
package com.google.android.gms.tasks

interface c_2 {
    fun a(task: Task<*>)
}
