// Stands for the Facebook SDK's utilities (com.facebook.internal.Utility): the app's name, as its
// launcher label.
package com.facebook.internal

import android.content.Context

object Utility {
    @JvmStatic
    fun getAppName(context: Context): String = context.applicationInfo.loadLabel(context.packageManager).toString()
}
