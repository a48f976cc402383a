package com.application.zomato.views.customViews

import android.content.Context
import android.util.AttributeSet
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.PopupWindow

/** The OTP field: its [editText] and the paste [popupWindow] shown over it while open. */
class CustomOtpEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    val editText: EditText = EditText(context).also { addView(it) }
    var popupWindow: PopupWindow? = null
}
