// Stands for a shortened class of the shipped app (com.google.android.gms.internal.measurement.x3)
// whose [e] makes a new coroutine job (kotlinx.coroutines' SupervisorJob()), the parent job of a
// screen's coroutine scope; [q] gives a text or, for null, the empty text.
package com.google.android.gms.internal.measurement

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.SupervisorJob

object x3 {
    @JvmStatic
    fun e(): CompletableJob = SupervisorJob()

    @JvmStatic
    fun q(text: String?): String = text ?: ""
}
