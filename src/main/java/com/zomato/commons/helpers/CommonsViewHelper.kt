package com.zomato.commons.helpers

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager

object CommonsViewHelper {
    /** Hides the soft keyboard from the activity's focused view, if any. */
    @JvmStatic
    fun hideKeyboard(activity: Activity?) {
        val view = activity?.currentFocus ?: return
        val manager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        manager?.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /** Shows the soft keyboard for [view] (which should have the focus; none when there is no view). */
    @JvmStatic
    fun showKeyboard(view: View?) {
        view ?: return
        val manager = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        manager?.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    /** Hides the soft keyboard that [view]'s window shows (none when there is no view). */
    @JvmStatic
    fun hideKeyboard(context: Context?, view: View?) {
        val manager = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        manager?.hideSoftInputFromWindow(view?.windowToken ?: return, 0)
    }

    /** The tag of the toast views that the app shows inside an activity's window. */
    const val TOAST_TAG = "in_window_toast"

    /** Removes the toast views ([TOAST_TAG]) that [activity]'s window shows. */
    @JvmStatic
    fun removeAllToasts(activity: Activity) {
        val root = activity.window?.decorView as? ViewGroup ?: return
        (0 until root.childCount).map { root.getChildAt(it) }.filter { it.tag == TOAST_TAG }.forEach { root.removeView(it) }
    }
}
