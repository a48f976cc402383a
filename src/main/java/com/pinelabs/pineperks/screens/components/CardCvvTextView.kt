package com.pinelabs.pineperks.screens.components

import android.widget.TextView

/** The CVV on the Pine Perks card screens. */
object CardCvvTextView {
    /** Shows [cvv] in [textView] (none: the text is cleared). */
    @JvmStatic
    fun setCvvText(textView: TextView, cvv: String?) {
        textView.text = cvv
    }
}
