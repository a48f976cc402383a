package com.zomato.ui.lib.organisms.snippets.instructions.v4

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/** The instructions snippet (v4): the user's instruction lines, laid out again on [refresh]. */
class InstructionsSnippetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /** Lays the snippet out and draws it again (after its lines changed). */
    fun refresh() {
        requestLayout()
        invalidate()
    }
}
