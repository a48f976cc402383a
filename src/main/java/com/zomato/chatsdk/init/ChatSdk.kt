package com.zomato.chatsdk.init

import android.app.Application
import android.content.Context
import com.zomato.android.zcommons.init.CommonsKitHolder

/** The chat kit's entry: the application it runs in, for kit code that has no context. */
object ChatSdk {
    @JvmStatic
    fun getApplication(): Application = CommonsKitHolder.application

    @JvmStatic
    fun getContext(): Context = getApplication().applicationContext
}
