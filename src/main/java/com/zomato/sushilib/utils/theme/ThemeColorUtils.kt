package com.zomato.sushilib.utils.theme

import android.content.Context
import android.graphics.Color
import android.util.TypedValue

/** Colours that the current theme gives to its attributes. */
object ThemeColorUtils {

    /** The colour that [context]'s theme sets for [attr]; black when the theme sets none. */
    @JvmStatic
    fun getThemeColor(attr: Int, context: Context): Int {
        val value = TypedValue()
        return if (context.theme.resolveAttribute(attr, value, true)) value.data else Color.BLACK
    }

    /** The colour that [context]'s theme sets for [attr] (the same as [getThemeColor]). */
    @JvmStatic
    fun getColorFromAttr(attr: Int, context: Context): Int = getThemeColor(attr, context)
}

/** The colour that [context]'s theme sets for [attr] (see [ThemeColorUtils.getThemeColor]). */
fun getThemeColor(attr: Int, context: Context): Int = ThemeColorUtils.getThemeColor(attr, context)
