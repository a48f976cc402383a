/*
 * Sends one Jumbo event named "login_option_tapped" per tap, carrying the option, the login source
 * and the screen source.
 */
package com.application.zomato.login

import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.TablesTracker

/** The login screen's analytics of the option tapped (e.g. "continue_with_google"). */
object AnalyticsManagerHolder {
    /**
     * JvmStatic lets Java call this on the class without INSTANCE.
     */
    @JvmStatic
    fun trackLoginOptionClick(option: String, loginSource: String?, source: String?) {
        val builder = TablesTracker.builder()
        builder.eventName = "login_option_tapped"
        builder.primaryValue = option
        builder.secondaryValue = loginSource
        builder.source = source
        Jumbo.trackEvent(builder.build())
    }
}
