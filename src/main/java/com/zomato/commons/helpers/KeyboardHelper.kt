package com.zomato.commons.helpers

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/** Hides the soft keyboard. */
object KeyboardHelper {
    /** Hides the keyboard of [activity]'s focused view. */
    @JvmStatic
    fun hideKeyboard(activity: Activity?) = CommonsViewHelper.hideKeyboard(activity)

    /** Hides the keyboard that [view] (of [activity]) brought up. */
    @JvmStatic
    fun hideKeyboard(context: Context?, view: View?) {
        val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        view?.let { imm?.hideSoftInputFromWindow(it.windowToken, 0) }
    }

    @JvmStatic
    fun hideKeyboardFromView(activity: Activity?, view: View?) {
        if (view != null) CommonsViewHelper.hideKeyboard(activity, view) else CommonsViewHelper.hideKeyboard(activity)
    }
}
