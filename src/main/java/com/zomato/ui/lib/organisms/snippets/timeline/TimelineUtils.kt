package com.zomato.ui.lib.organisms.snippets.timeline

import android.view.View

/** Helpers of the timeline snippets. */
object TimelineUtils {
    /** Points an expand arrow down when [expanded], else up-side (collapsed: turned 180°). */
    @JvmStatic
    fun setArrowRotation(arrow: View, expanded: Boolean) {
        arrow.rotation = if (expanded) 0f else 180f
    }

    /** Turns a row's expand icon ([icon], none: nothing) to show [expanded]. */
    @JvmStatic
    fun updateExpandIcon(icon: View?, expanded: Boolean) {
        icon?.let { setArrowRotation(it, expanded) }
    }
}
