// Stands for a shortened class of the shipped app (com.google.android.gms.internal.measurement.q0)
// whose [i] is viewbinding's ViewBindings.findChildViewById: the first view with the id among the
// children of a layout root (and their descendants), or null; [a] is Compose's TextRange(start, end),
// the range packed in a Long (start in the high 32 bits, end in the low 32).
package com.google.android.gms.internal.measurement

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

object q0 {
    @JvmStatic
    fun a(start: Int, end: Int): Long = (start.toLong() shl 32) or (end.toLong() and 0xFFFFFFFFL)

    /** [j] is the shipped app's activity-of-a-context helper: the activity that [context] is or wraps, or null. */
    @JvmStatic
    fun j(context: Context?): Activity? =
        AtomicViewUtils.getActivity(context)

    @JvmStatic
    fun i(rootView: View, id: Int): View? {
        if (rootView !is ViewGroup) return null
        for (index in 0 until rootView.childCount) {
            rootView.getChildAt(index).findViewById<View>(id)?.let { return it }
        }
        return null
    }
}
