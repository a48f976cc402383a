// Stands for a shortened helper of the shipped app (androidx.core.app.c_2): a(activity) wraps the
// screen that opens the auto-suggestion page; b() takes the focus and soft keyboard off it first,
// so the page that opens shows its own.
package androidx.core.app

import android.app.Activity
import android.content.Context
import android.view.inputmethod.InputMethodManager
import java.lang.ref.WeakReference

class c_2 private constructor(activity: Activity) {
    private val activityRef = WeakReference(activity)

    fun b() {
        val activity = activityRef.get() ?: return
        val focused = activity.currentFocus ?: return
        focused.clearFocus()
        (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
            ?.hideSoftInputFromWindow(focused.windowToken, 0)
    }

    companion object {
        @JvmStatic
        fun a(activity: Activity): c_2 = c_2(activity)
    }
}
