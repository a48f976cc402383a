package com.zomato.ui.lib.organisms.snippets.textfield

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/** A form's text field snippet; tells [formFieldInteraction] of its focus. */
class TextFieldSnippet @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    /** Told when the field gains or loses focus. */
    interface FormFieldInteraction {
        fun onFocusChange(hasFocus: Boolean)
    }

    var formFieldInteraction: FormFieldInteraction? = null
}
