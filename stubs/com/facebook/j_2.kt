// Stands for a Facebook SDK start-up holder under its shortened name: the lock its start-up state is
// read under, and the flag that the feature manager sets.
package com.facebook

import java.util.concurrent.locks.ReentrantLock

object j_2 {

    /** The lock the SDK's start-up state is read under. */
    val a = ReentrantLock()

    /** Set once the feature manager reports the feature checked at start-up as enabled. */
    @JvmStatic
    var n = false
}
