/*
 * Flips the expanded flag on each toggle, then shows or closes every FabMenuView child to match,
 * leaving other children untouched.
 */
package com.library.zomato.ordering.fab

import android.content.Context
import android.widget.FrameLayout

/** The menu's floating button; when expanded it shows its list ([FabMenuView] children). */
class FabView(context: Context) : FrameLayout(context) {
    var isExpanded = false

    fun toggleExpanded(animate: Boolean) {
        isExpanded = !isExpanded
        for (i in 0 until childCount) {
            (getChildAt(i) as? FabMenuView)?.let {
                if (isExpanded) {
                    // Stops any fade-out from dismissMenu still running, and then resets alpha,
                    // which that fade may have left below one.
                    it.animate().cancel()
                    it.alpha = 1f
                    it.visibility = VISIBLE
                } else it.dismissMenu(animate)
            }
        }
    }
}
