// Stands for the Facebook SDK's entry point (com.facebook.FacebookSdk) under its shortened name: a() is
// the application context it was started with.
package com.facebook

import android.content.Context
import java.util.concurrent.locks.ReentrantLock

object j_2 {
    @JvmStatic
    fun a(): Context = FacebookSdk.getApplicationContext()

    /** The lock the SDK's start-up state is read under. */
    val a = ReentrantLock()

    /** Set once the feature manager reports the feature checked at start-up as enabled. */
    @JvmStatic
    var n = false
}
