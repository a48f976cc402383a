package com.zomato.chatsdk.chatuikit.snippets

import android.content.Context
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout

/** The chat ticket's text input; when made active it takes the focus and opens the keyboard. */
class TicketInputSnippet(context: Context) : FrameLayout(context) {
    val inputField = EditText(context).also { addView(it) }

    fun setInputActive(active: Boolean) {
        inputField.isEnabled = active
        if (active) {
            inputField.requestFocus()
            (context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
                ?.showSoftInput(inputField, InputMethodManager.SHOW_IMPLICIT)
        }
    }
}
