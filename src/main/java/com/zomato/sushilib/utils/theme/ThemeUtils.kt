/*
 * Forwards each lookup to ThemeColorUtils, so an attribute that the theme does not set gives black
 * from both methods.
 */
package com.zomato.sushilib.utils.theme

import android.content.Context

/** Theme lookups: the same as [ThemeColorUtils]. */
object ThemeUtils {
    @JvmStatic
    fun getColorFromAttr(attr: Int, context: Context): Int = ThemeColorUtils.getColorFromAttr(attr, context)

    @JvmStatic
    fun getThemeColor(attr: Int, context: Context): Int = ThemeColorUtils.getThemeColor(attr, context)
}
