package com.library.zomato.ordering.menucart.views

import android.view.View
import androidx.fragment.app.Fragment

/**
 * The menu's stories strip; its minimise button toggles it between the full and the minimised
 * state ([isMinimized]).
 */
class MenuStoriesFragment : Fragment() {
    var isMinimized: Boolean = false

    /** Expands the strip when it was [wasMinimized], else minimises it. */
    fun onMinimizeClicked(wasMinimized: Boolean) {
        isMinimized = !wasMinimized
        view?.scaleY = if (isMinimized) 0.5f else 1f
        view?.visibility = View.VISIBLE
    }
}
