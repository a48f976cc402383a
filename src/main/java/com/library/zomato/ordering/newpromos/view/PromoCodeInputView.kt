package com.library.zomato.ordering.newpromos.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

/** The offers page's field for typing a promo code, with its action (e.g. "Apply") at its end. */
class PromoCodeInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    val editText = EditText(context).apply { isSingleLine = true }
    val rightAction = TextView(context).apply { gravity = Gravity.CENTER }

    /** The message under the field when the code is refused (hidden until one is shown). */
    val errorText = TextView(context).apply { visibility = GONE }

    /** The field's views. */
    class Views(val editText: EditText, val rightAction: TextView, val errorText: TextView)

    val views = Views(editText, rightAction, errorText)

    init {
        orientation = VERTICAL
        val row = LinearLayout(context).apply { orientation = HORIZONTAL }
        row.addView(editText, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        row.addView(rightAction, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        addView(row, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(errorText, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    fun setEditTextHint(hint: String) {
        editText.hint = hint
    }

    fun setRightActionText(text: String?) {
        rightAction.text = text
    }
}
