package com.application.zomato.login

import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.TablesTracker
import org.json.JSONObject

/** Tracks taps on the login page's options: [element] tapped, from [source], with [extras]. */
object LoginTrackingHelper {
    @JvmStatic
    fun trackClick(element: String, source: String?, extras: Map<String, String>?) {
        val builder = TablesTracker.builder()
        builder.eventName = "login_option_click"
        builder.primaryValue = element
        builder.source = source
        builder.payload = extras?.let { JSONObject(it).toString() }
        Jumbo.trackEvent(builder.build())
    }
}
