// Stands for the Facebook SDK's crash shield (com.facebook.internal.instrument.crashshield): an
// owner that threw once is marked crashing and its code is skipped from then on.
package com.facebook.internal.instrument.crashshield

import android.util.Log

object CrashShieldHandler {
    private val crashing = mutableSetOf<Any>()

    /** Whether [owner] has crashed before. */
    @JvmStatic
    fun b(owner: Any): Boolean = synchronized(crashing) { owner in crashing }

    /** Records that [owner] threw [t]. */
    @JvmStatic
    fun a(owner: Any, t: Throwable) {
        synchronized(crashing) { crashing.add(owner) }
        Log.w("CrashShieldHandler", "Disabled after a crash: $owner", t)
    }
}
