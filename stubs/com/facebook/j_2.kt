// Stands for the Facebook SDK's entry point (com.facebook.FacebookSdk) under its shortened name: a() is
// the application context it was started with.
package com.facebook

import android.content.Context

object j_2 {
    @JvmStatic
    fun a(): Context = FacebookSdk.getApplicationContext()
}
