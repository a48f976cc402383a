package com.pinelabs.pineperks.screens.components

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView

/** The text view that shows a prepaid card's expiry date. */
class CardExpiryDateTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatTextView(context, attrs) {
    companion object {
        /** Shows the expiry date [text] on [view] (none: nothing to show on). */
        @JvmStatic
        fun applyText(view: TextView?, text: String?) {
            view?.text = text
        }
    }
}
