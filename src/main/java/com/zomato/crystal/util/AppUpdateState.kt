package com.zomato.crystal.util

/** Whether the order-tracking screen may still offer the in-app update in this run of the app. */
object AppUpdateState {
    /** True until the update prompt was shown once. */
    @JvmField var showPending = true
}
