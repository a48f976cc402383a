package com.zomato.commons.helpers

import com.application.zomato.app.ZomatoApp

/**
 * Reads the app's resources without a context at hand.
 */
object ResourceUtils {

    @JvmStatic
    fun getString(id: Int): String = ZomatoApp.instance.resources.getString(id)

    @JvmStatic
    fun getDimensionPixelSize(id: Int): Int = ZomatoApp.instance.resources.getDimensionPixelSize(id)
}
