// Stands for Play services' task (com.google.android.gms.tasks.Task): an asynchronous result that
// completion listeners are told about.
package com.google.android.gms.tasks

abstract class Task<TResult>
