package com.zomato.android.zcommons.utils

import android.content.Context
import android.view.ContextThemeWrapper
import com.application.zomato.app.ZomatoApp

object ContextThemeUtils {
    /** [context] (the app when null) with the theme [themeRes] on top. */
    @JvmStatic
    fun getThemedContext(themeRes: Int, context: Context?): Context =
        ContextThemeWrapper(context ?: ZomatoApp.instance, themeRes)
}
