package com.zomato.ui.atomiclib.utils

import android.app.Activity

/** Validity checks of the UI kit. */
object ListUtils2 {

    /** Whether [activity] is missing, finishing or destroyed: nothing may be shown on it. */
    @JvmStatic
    fun isActivityInvalid(activity: Activity?): Boolean =
        activity == null || activity.isFinishing || activity.isDestroyed

    /** The item at [index] of [list], or null when the list is null or has no such index. */
    @JvmStatic
    fun <T> getItemSafely(index: Int, list: List<T>?): T? = list?.getOrNull(index)
}
