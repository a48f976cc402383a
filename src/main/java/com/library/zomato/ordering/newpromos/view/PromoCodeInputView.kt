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

    init {
        orientation = HORIZONTAL
        addView(editText, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(rightAction, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }

    fun setEditTextHint(hint: String) {
        editText.hint = hint
    }

    fun setRightActionText(text: String?) {
        rightAction.text = text
    }
}
