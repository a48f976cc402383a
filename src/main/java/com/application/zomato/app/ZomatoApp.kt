package com.application.zomato.app

import android.app.Application

/**
 * The Application: the one instance that the app's classes reach through [instance].
 */
class ZomatoApp : Application() {

    override fun onCreate() {
        super.onCreate()
        instance = this
    }

    companion object {
        @JvmStatic
        lateinit var instance: ZomatoApp
            private set
    }
}
