package com.zomato.ui.lib.organisms.snippets.inputtext.type4

import android.content.Context
import android.util.AttributeSet
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

/** The input text snippet type 4: a field whose label ([labelView]) shrinks above it once text is typed. */
class ZInputTextType4 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {
    var labelView: TextView? = TextView(context).also { addView(it) }
    val editText = EditText(context).also { addView(it) }

    init {
        orientation = VERTICAL
    }
}
