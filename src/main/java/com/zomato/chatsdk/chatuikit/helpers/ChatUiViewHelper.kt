package com.zomato.chatsdk.chatuikit.helpers

import android.app.Activity
import android.content.Context
import android.view.HapticFeedbackConstants
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

/** The chat screens' view helpers. */
object ChatUiViewHelper {
    /** The width of [context]'s screen, in pixels. */
    fun getScreenWidth(context: Context): Int = AtomicViewUtils.getScreenWidth(context)

    /** Goes back from [fragment]: its back stack entry is popped, or else its activity goes back. */
    @JvmStatic
    fun handleBackPress(fragment: Fragment) {
        val manager = fragment.parentFragmentManager
        if (manager.backStackEntryCount > 0) manager.popBackStack() else fragment.activity?.onBackPressed()
    }

    /** Hides the soft keyboard that [view]'s window in [activity] shows. */
    @JvmStatic
    fun hideKeyboard(activity: Activity, view: View) {
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /** Hides the keyboard open over [activity] (its focused view's, else its window's). */
    @JvmStatic
    fun hideKeyboard(activity: Activity, context: Context?) {
        val view = activity.currentFocus ?: activity.window?.decorView ?: return
        hideKeyboard(activity, view)
    }

    /** The feel of a tap on [view]: a short haptic tick. */
    @JvmStatic
    fun applyClickFeedback(view: View) {
        view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
    }

    /** After a tap on [view] has been handled, the view takes no other tap for half a second (no double taps). */
    @JvmStatic
    fun handleViewClick(view: View) {
        view.isEnabled = false
        view.postDelayed({ view.isEnabled = true }, 500)
    }

    /** Closes [fragment]: it is taken off its fragment manager. */
    @JvmStatic
    fun closeFragment(fragment: Fragment) {
        if (!fragment.isAdded) return
        fragment.parentFragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss()
    }
}
