// Stands for the Facebook SDK's entry point (com.facebook.FacebookSdk): the application context it
// was started with; here the app's own.
package com.facebook

import android.content.Context
import com.application.zomato.app.ZomatoApp

object FacebookSdk {
    @JvmStatic
    fun getApplicationContext(): Context = ZomatoApp.instance.applicationContext

    /** The same as [getApplicationContext] (its shortened name). */
    @JvmStatic
    fun a(): Context = getApplicationContext()
}
