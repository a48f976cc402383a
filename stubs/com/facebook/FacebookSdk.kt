// Stands for the Facebook SDK's entry point (com.facebook.FacebookSdk): the application context it
// was started with; here the app's own. c() is the executor its background work runs on.
package com.facebook

import android.content.Context
import android.os.AsyncTask
import com.application.zomato.app.ZomatoApp

object FacebookSdk {
    @JvmStatic
    fun getApplicationContext(): Context = ZomatoApp.instance.applicationContext

    /** The same as [getApplicationContext] (its shortened name). */
    @JvmStatic
    fun a(): Context = getApplicationContext()

    /** The executor of the SDK's background work. */
    @JvmStatic
    fun c(): java.util.concurrent.Executor = AsyncTask.THREAD_POOL_EXECUTOR
}
