package com.zomato.ui.atomiclib.utils

import android.view.Gravity
import android.widget.TextView

/** The looks that the app's icon and text buttons share. */
object ButtonStyleUtils {
    /** The default button look: its text (or icon) centred, without the font's extra padding. */
    @JvmStatic
    fun applyDefaultStyle(view: TextView) {
        view.gravity = Gravity.CENTER
        view.includeFontPadding = false
    }
}
