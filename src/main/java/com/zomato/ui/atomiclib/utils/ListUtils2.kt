package com.zomato.ui.atomiclib.utils

import android.app.Activity
import android.view.View
import androidx.fragment.app.Fragment
import com.zomato.commons.helpers.CommonsViewHelper

/** Validity checks of the UI kit. */
object ListUtils2 {
    /** Lays [activity]'s content under the status and navigation bars (full screen). */
    @JvmStatic
    @Suppress("DEPRECATION")
    fun makeFullScreen(activity: Activity) {
        activity.window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
    }

    /** Finishes [activity] unless it is already finishing or destroyed. */
    @JvmStatic
    fun finishSafely(activity: Activity) {
        if (!activity.isFinishing && !activity.isDestroyed) activity.finish()
    }

    /** Whether [activity] is missing, finishing or destroyed: nothing may be shown on it. */
    @JvmStatic
    fun isActivityInvalid(activity: Activity?): Boolean =
        activity == null || activity.isFinishing || activity.isDestroyed

    /** The item at [index] of [list], or null when the list is null or has no such index. */
    @JvmStatic
    fun <T> getItemSafely(index: Int, list: List<T>?): T? = list?.getOrNull(index)

    /** The item at [index] of [list], or null when there is none (the form the code-field listeners call). */
    @JvmStatic
    fun <T> getItemOrNull(index: Int, list: List<T>?): T? = getItemSafely(index, list)

    /** The same as [getItemSafely]. */
    @JvmStatic
    fun <T> getSafely(index: Int, list: List<T>?): T? = getItemSafely(index, list)

    /** Hides the soft keyboard of [activity]'s focused view. */
    @JvmStatic
    fun hideKeyboard(activity: Activity?) = CommonsViewHelper.hideKeyboard(activity)
    /** The item at [index] of [list], or null (the same as [getItemSafely]). */
    @JvmStatic
    fun <T> getItemAt(index: Int, list: List<T>?): T? = getItemSafely(index, list)

    /** Whether [fragment] is missing, not added, or its activity is invalid: nothing may be shown for it. */
    @JvmStatic
    fun isInvalid(fragment: Fragment?): Boolean =
        fragment == null || !fragment.isAdded || isActivityInvalid(fragment.activity)

    /** Whether [text] reads as a number (e.g. "50" or "12.5"). */
    @JvmStatic
    fun isValidNumber(text: String): Boolean = text.toDoubleOrNull() != null

    /** Whether [amount] is a usable amount of money: above zero and finite. */
    @JvmStatic
    fun isValidAmount(amount: Double): Boolean = amount > 0 && amount.isFinite()

    /** [text], or an empty string when there is none. */
    @JvmStatic
    fun getNonNullString(text: String?): String = text ?: ""

    /** [text] with each "{key}" of [placeholders] replaced by its value. */
    @JvmStatic
    fun replacePlaceholders(text: String, placeholders: Map<String, String>): String =
        placeholders.entries.fold(text) { result, (key, value) -> result.replace("{$key}", value) }
}

/** The item at [index] of [list], or null when the list is null or too short (see [ListUtils2.getItemSafely]). */
fun <T> getSafely(index: Int, list: List<T>?): T? = ListUtils2.getItemSafely(index, list)
