// Stands for a shortened class of the shipped app (com.google.android.gms.internal.measurement.q0)
// whose [i] is viewbinding's ViewBindings.findChildViewById: the first view with the id among the
// children of a layout root (and their descendants), or null.
package com.google.android.gms.internal.measurement

import android.view.View
import android.view.ViewGroup

object q0 {
    /** [j] is the shipped app's activity-of-a-context helper: the activity that [context] is or wraps, or null. */
    @JvmStatic
    fun j(context: android.content.Context?): android.app.Activity? =
        com.zomato.ui.atomiclib.utils.AtomicViewUtils.getActivity(context)

    @JvmStatic
    fun i(rootView: View, id: Int): View? {
        if (rootView !is ViewGroup) return null
        for (index in 0 until rootView.childCount) {
            rootView.getChildAt(index).findViewById<View>(id)?.let { return it }
        }
        return null
    }
}
