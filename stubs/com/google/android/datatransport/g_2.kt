// Stands for the data transport's TransportScheduleCallback (com.google.android.datatransport) under
// its shortened name: d is told whether scheduling an event failed (null when it was scheduled).
package com.google.android.datatransport

fun interface g_2 {
    fun d(error: Exception?)
}
