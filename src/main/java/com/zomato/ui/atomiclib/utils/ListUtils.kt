package com.zomato.ui.atomiclib.utils

import android.app.Activity
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** List helpers of the UI kit. */
object ListUtils {

    /** The item at [index] of [list], or null when the list is null or has no such index. */
    @JvmStatic
    fun <T> getItemSafely(index: Int, list: List<T>?): T? = ListUtils2.getItemSafely(index, list)

    /** The item at [index] of [list], or null when the list is null or has no such index. */
    @JvmStatic
    fun <T> getOrNull(index: Int, list: List<T>?): T? = list?.getOrNull(index)

    /** Hands [action] to [handler] (the page's way of running actions). */
    @JvmStatic
    fun handleAction(action: ActionItemData, handler: (ActionItemData) -> Unit) = handler(action)

    /** The item at [index] of [list], or null when the list is null or has no such index. */
    @JvmStatic
    fun <T> getItemAt(index: Int, list: List<T>?): T? = list?.getOrNull(index)

    /** A list page's back: the [activity] goes back as its back button does. */
    @JvmStatic
    fun handleBack(activity: Activity) {
        @Suppress("DEPRECATION")
        activity.onBackPressed()
    }
}
