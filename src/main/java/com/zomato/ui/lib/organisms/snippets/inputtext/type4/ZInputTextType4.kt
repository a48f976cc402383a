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
    private val textField = com.zomato.ui.atomiclib.molecules.ZTextInputField(context).also { addView(it) }

    /** The text field; [editText] is its edit box. */
    val zTextInputField: com.zomato.ui.atomiclib.molecules.ZTextInputField?
        get() = textField
    val editText: EditText
        get() = textField.editText

    init {
        orientation = VERTICAL
    }

    /** Applies [payload]: while loading the field takes no input. */
    fun updateState(payload: InputTextType4Payload) {
        when (payload) {
            is InputTextType4Payload.Loading -> textField.isEnabled = !payload.isLoading
        }
    }
}
