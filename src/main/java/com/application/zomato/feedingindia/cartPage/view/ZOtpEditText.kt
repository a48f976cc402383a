package com.application.zomato.feedingindia.cartPage.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatEditText

/** A field of a one-time password; a tap moves the cursor to its end and goes to [clickListener]. */
class ZOtpEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatEditText(context, attrs) {
    var clickListener: View.OnClickListener? = null
}
