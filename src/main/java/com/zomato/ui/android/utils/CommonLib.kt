package com.zomato.ui.android.utils

import android.graphics.Color
import com.library.zomato.ordering.utils.ZUtil

/** Small helpers of the app's views. */
object CommonLib {
    /** Whether a user is signed in. */
    @JvmStatic
    fun isLoggedIn(): Boolean = ZUtil.isUserLoggedIn()

    /** The same as [isLoggedIn]. */
    @JvmStatic
    fun isUserLoggedIn(): Boolean = isLoggedIn()

    /** The colour that the hex string [color] names ("#rrggbb" or "#aarrggbb"); black when it names none. */
    @JvmStatic
    fun parseColor(color: String?): Int = runCatching { Color.parseColor(color) }.getOrDefault(Color.BLACK)
}
