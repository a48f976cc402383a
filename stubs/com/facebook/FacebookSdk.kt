// Stands for the Facebook SDK's entry point (com.facebook.FacebookSdk): the application context it
// was started with; here the app's own, and the app's Facebook id. c() is the executor its background work runs on.
package com.facebook

import android.content.Context
import android.content.pm.PackageManager
import android.os.AsyncTask
import com.application.zomato.app.ZomatoApp
import java.util.concurrent.Executor

object FacebookSdk {
    @JvmStatic
    fun getApplicationContext(): Context = ZomatoApp.instance.applicationContext

    /** The same as [getApplicationContext] (its shortened name). */
    @JvmStatic
    fun a(): Context = getApplicationContext()

    /** The app's Facebook id: its manifest's com.facebook.sdk.ApplicationId (null without one). */
    @JvmStatic
    fun getApplicationId(): String? = getApplicationContext().let {
        it.packageManager.getApplicationInfo(it.packageName, PackageManager.GET_META_DATA).metaData?.getString("com.facebook.sdk.ApplicationId")
    }

    /** The executor of the SDK's background work. */
    @JvmStatic
    fun c(): Executor = AsyncTask.THREAD_POOL_EXECUTOR
}
