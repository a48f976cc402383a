package com.zomato.ui.lib.organisms.snippets.accordion.type5

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout

/** An accordion (type 5): a header and its [content], which a tap on the header opens or closes. */
class AccordionType5Snippet(context: Context) : LinearLayout(context) {
    val content = FrameLayout(context).apply { visibility = View.GONE }

    var isExpanded = false
        private set

    init {
        orientation = VERTICAL
        addView(content)
    }

    fun toggleExpanded() {
        isExpanded = !isExpanded
        content.visibility = if (isExpanded) View.VISIBLE else View.GONE
    }
}
