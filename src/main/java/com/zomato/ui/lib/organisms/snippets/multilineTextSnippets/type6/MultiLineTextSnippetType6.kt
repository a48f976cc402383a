package com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type6

import android.animation.LayoutTransition
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout

/** The multi-line text snippet (type 6): its middle container shows while the data says it is expanded. */
class MultiLineTextSnippetType6 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    /** The middle container. */
    val midContainerView: View = FrameLayout(context).also { addView(it) }

    var currentData: MultiLineTextSnippetDataType6? = null
        private set

    init {
        orientation = VERTICAL
    }

    /** Shows [data]: the middle container expanded (1) or collapsed; [animate] (a tap) animates the change. */
    fun bindData(data: MultiLineTextSnippetDataType6?, animate: Boolean) {
        currentData = data
        layoutTransition = if (animate) LayoutTransition() else null
        midContainerView.visibility = if (data?.midContainer?.isExpanded == 1) View.VISIBLE else View.GONE
    }
}
