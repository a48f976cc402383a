package com.zomato.sushilib.utils.theme

import android.content.Context
import android.util.TypedValue

/** Colours of the app's theme. */
object ThemeHelper {
    /** The colour the theme of [context] gives the attribute [attr] (0 when it gives none). */
    @JvmStatic
    fun getColorFromAttr(attr: Int, context: Context): Int {
        val value = TypedValue()
        return if (context.theme.resolveAttribute(attr, value, true)) value.data else 0
    }
}
