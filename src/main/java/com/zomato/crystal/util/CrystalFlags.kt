package com.zomato.crystal.util

/** Flags of the order-tracking page that outlive one screen. */
object CrystalFlags {
    /** Set once a task the page started (e.g. the in-app update check) has completed. */
    @JvmStatic
    var taskCompleted: Boolean = false
}
