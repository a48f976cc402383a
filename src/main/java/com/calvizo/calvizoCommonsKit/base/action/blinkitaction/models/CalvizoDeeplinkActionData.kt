package com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData

/** A click action of the quick-delivery screens that opens [url] (a deep link or a web page). */
class CalvizoDeeplinkActionData(
    @SerializedName("url")
    val url: String? = null
) : ActionData
