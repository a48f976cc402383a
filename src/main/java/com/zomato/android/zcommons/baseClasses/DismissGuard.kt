package com.zomato.android.zcommons.baseClasses

/** A sheet that may refuse to be closed from outside (e.g. while its work runs). */
interface DismissGuard {
    fun shouldBlockDismiss(): Boolean
}
