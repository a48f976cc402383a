package com.zomato.ui.lib.snippets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.core.view.isVisible
import androidx.transition.TransitionManager

/**
 * A snippet that opens and closes: its first child is the header that stays shown, the children
 * below it show only while [isExpanded].
 */
open class BaseSnippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    var isExpanded: Boolean = false

    /** Shows the children below the header when [expanded], hides them otherwise; [animate] fades the change in. */
    fun applyExpandedState(expanded: Boolean, animate: Boolean) {
        if (animate) TransitionManager.beginDelayedTransition(this)
        for (i in 1 until childCount) getChildAt(i).isVisible = expanded
    }
}
