package com.library.zomato.ordering.menucart

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The cart's bottom button, which the cart screens show or hide. */
class NewCartButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /** Hears taps on the cart button. */
    interface ClickListener {
        fun onNewCartButtonClick()
    }
}
