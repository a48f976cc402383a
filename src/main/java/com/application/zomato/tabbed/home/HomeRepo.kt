package com.application.zomato.tabbed.home

import android.content.Context
import com.application.zomato.R
import com.application.zomato.app.uikit.ACTION_TYPE_CHANGE_APP_ICON
import com.application.zomato.app.uikit.ACTION_TYPE_DEEPLINK
import com.application.zomato.tabbed.data.HomeData
import com.application.zomato.utils.model.OpenChangeAppIconActionData
import com.google.gson.GsonBuilder
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ActionItemDataDeserializer
import com.zomato.ui.lib.data.action.DeeplinkActionData
import com.zomato.ui.lib.data.action.OpenTabActionData

/** Loads the home screen's layout: the tabs, bottom bar and drawer that the app ships with. */
class HomeRepo(private val context: Context) {

    private val gson = GsonBuilder()
        .registerTypeAdapter(
            ActionItemData::class.java,
            ActionItemDataDeserializer(
                mapOf(
                    OpenTabActionData.TYPE to OpenTabActionData::class.java,
                    ACTION_TYPE_DEEPLINK to DeeplinkActionData::class.java,
                    ACTION_TYPE_CHANGE_APP_ICON to OpenChangeAppIconActionData::class.java
                )
            )
        )
        .create()

    fun fetchHomeData(): HomeData =
        context.resources.openRawResource(R.raw.home_layout).bufferedReader().use {
            gson.fromJson(it, HomeData::class.java)
        } ?: error("Empty home layout")
}
