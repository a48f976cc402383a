package com.zomato.commons.helpers

import android.app.Activity

/** Hides the soft keyboard of a screen. */
object KeyboardUtils {
    @JvmStatic
    fun hideKeyboard(activity: Activity?) = CommonsViewHelper.hideKeyboard(activity)
}
