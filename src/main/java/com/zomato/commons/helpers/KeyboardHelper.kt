package com.zomato.commons.helpers

import android.app.Activity
import android.view.View

/** Hides the soft keyboard. */
object KeyboardHelper {
    /** Hides the keyboard of [activity]'s focused view. */
    @JvmStatic
    fun hideKeyboard(activity: Activity?) = CommonsViewHelper.hideKeyboard(activity)

    /** Hides the keyboard that [view] (of [activity]) brought up. */
    @JvmStatic
    fun hideKeyboard(context: android.content.Context?, view: View?) {
        val imm = context?.getSystemService(android.content.Context.INPUT_METHOD_SERVICE) as? android.view.inputmethod.InputMethodManager
        view?.let { imm?.hideSoftInputFromWindow(it.windowToken, 0) }
    }

    @JvmStatic
    fun hideKeyboardFromView(activity: Activity?, view: View?) {
        if (view != null) CommonsViewHelper.hideKeyboard(activity, view) else CommonsViewHelper.hideKeyboard(activity)
    }
}
