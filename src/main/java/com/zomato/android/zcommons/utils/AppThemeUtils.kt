package com.zomato.android.zcommons.utils

import com.zomato.ui.atomiclib.AppThemeTypes

/** Reads the app's stored theme setting. */
object AppThemeUtils {
    /** The theme named [types] (null: none or unknown). */
    @JvmStatic
    fun getThemeType(types: String?): AppThemeTypes? = AppThemeTypes.values().firstOrNull { it.types == types }
}
