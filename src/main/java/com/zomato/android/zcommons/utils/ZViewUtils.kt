package com.zomato.android.zcommons.utils

import android.content.Context
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment

/** View helpers of the commons kit. */
object ZViewUtils {
    /** Hides the soft keyboard over [fragment]'s view. */
    @JvmStatic
    fun dismissKeyboard(fragment: Fragment) {
        val view = fragment.view ?: return
        val imm = fragment.context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
