package com.application.zomato.login

import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.TablesTracker

/** The login screen's events, sent with where the screen was opened from ([loginSource]). */
class LoginAnalytics(private val loginSource: String?) {
    fun trackEvent(eventName: String) {
        val builder = TablesTracker.builder()
        builder.eventName = eventName
        builder.primaryValue = loginSource
        Jumbo.trackEvent(builder.build())
    }
}
