package com.zomato.ui.atomiclib.utils

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/** Reads the window insets a view is laid out under. */
object ViewInsetUtils {

    /** The bottom system bar inset of [view]'s window; 0 when the view is not attached. */
    @JvmStatic
    fun getBottomInset(view: View): Int =
        ViewCompat.getRootWindowInsets(view)?.getInsets(WindowInsetsCompat.Type.systemBars())?.bottom ?: 0
}
