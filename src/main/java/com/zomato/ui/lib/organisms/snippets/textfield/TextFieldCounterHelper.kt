package com.zomato.ui.lib.organisms.snippets.textfield

import android.view.View
import android.widget.TextView
import com.google.android.material.textfield.TextInputLayout

/** Shows how many characters a text field ([inputField]) holds out of its most, in [counterView]. */
class TextFieldCounterHelper(val inputField: TextInputLayout?, val counterView: TextView?) {
    /** Shows "length/max" in [counterView]; without a most, the counter hides. */
    fun updateCounter(counterView: TextView?, length: Int, maxLength: Int?) {
        counterView ?: return
        if (maxLength == null) {
            counterView.visibility = View.GONE
        } else {
            counterView.visibility = View.VISIBLE
            counterView.text = "$length/$maxLength"
        }
    }
}
