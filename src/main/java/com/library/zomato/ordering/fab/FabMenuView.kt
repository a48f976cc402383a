package com.library.zomato.ordering.fab

import android.content.Context
import android.view.View
import android.widget.FrameLayout

/** The menu's floating button's open list. */
class FabMenuView(context: Context) : FrameLayout(context) {
    /** Closes the list ([animate]: fading out). */
    fun dismissMenu(animate: Boolean) {
        if (animate) {
            animate().alpha(0f).withEndAction {
                visibility = View.GONE
                alpha = 1f
            }
        } else {
            visibility = View.GONE
        }
    }
}
