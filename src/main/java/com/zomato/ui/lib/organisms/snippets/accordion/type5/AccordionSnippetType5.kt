package com.zomato.ui.lib.organisms.snippets.accordion.type5

import android.content.Context
import android.widget.LinearLayout

/** The accordion snippet (type 5): a tap on its header shows or hides its [content]. */
class AccordionSnippetType5(context: Context) : LinearLayout(context) {
    var isExpanded = false
        private set

    val content = LinearLayout(context).also {
        it.visibility = GONE
        addView(it)
    }

    fun toggleExpandState() {
        isExpanded = !isExpanded
        content.visibility = if (isExpanded) VISIBLE else GONE
    }
}
