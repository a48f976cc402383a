package com.zomato.ui.lib.organisms.snippets.dropdown

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ScrollView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

/** A dropdown form field: the text the user types goes into [inputLayout]'s field. */
class DropdownSnippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val inputLayout: TextInputLayout? = TextInputLayout(context).also {
        it.addView(TextInputEditText(it.context))
        addView(it)
    }

    /** The views of the items chosen so far, under the field. */
    val container: LinearLayout? = LinearLayout(context).also {
        it.orientation = LinearLayout.VERTICAL
        addView(it)
    }

    /** The scroll view the dropdown sits in, when it has one. */
    var scrollView: ScrollView? = null

    /** An item's view was taken out of [container]: the container hides once it holds none. */
    fun onItemRemoved() {
        container?.visibility = if ((container?.childCount ?: 0) == 0) GONE else VISIBLE
    }
}
