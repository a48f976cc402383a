package com.zomato.android.zcommons.init

import android.app.Application
import com.application.zomato.app.ZomatoApp

/** What the commons kit holds of the app: the [application], for kit code that has no context. */
object CommonsKitHolder {
    @JvmStatic
    val application: Application
        get() = ZomatoApp.instance
}
