package com.zomato.ui.lib.organisms.snippets.accordion.type11

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.core.view.isVisible

/** An accordion (type 11): its first child is the header, the others the body that it opens and closes. */
class AccordionType11 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    /** Whether the body shows. */
    var isExpanded = true
        set(value) {
            field = value
            for (i in 1 until childCount) getChildAt(i).isVisible = value
        }

    companion object {
        /** A tap on [view] opens or closes its body. */
        @JvmStatic
        fun handleClick(view: AccordionType11) {
            view.isExpanded = !view.isExpanded
        }
    }
}
