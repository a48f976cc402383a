// Stands for an AppsFlyer SDK internal component under its shortened name (com.appsflyer.internal
// .AFc1xSDK): a() starts the work it was made with (AFa1eSDK.c calls it).
package com.appsflyer.internal

class AFc1xSDK(private val start: Runnable) {
    fun a() = start.run()
}
