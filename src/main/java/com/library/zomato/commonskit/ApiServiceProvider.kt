package com.library.zomato.commonskit

import com.application.zomato.app.uikit.ACTION_TYPE_DEEPLINK
import com.google.gson.GsonBuilder
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ActionItemDataDeserializer
import com.zomato.ui.lib.data.action.DeeplinkActionData

/** Makes the app's Retrofit services, whose answers read click actions with their typed data (a deep link's url …). */
object ApiServiceProvider {
    private val gson = GsonBuilder()
        .registerTypeAdapter(
            ActionItemData::class.java,
            ActionItemDataDeserializer(mapOf(ACTION_TYPE_DEEPLINK to DeeplinkActionData::class.java))
        )
        .create()

    @JvmStatic
    fun <T> createService(service: Class<T>): T = RetrofitHelper.createService(service, gson)
}
