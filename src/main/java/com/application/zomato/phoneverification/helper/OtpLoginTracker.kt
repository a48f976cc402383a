/*
 * Sends an OTP sign-in event to Jumbo, building one TablesTracker row with the event's enum name
 * and the first two values, then sending it at once.
 */
package com.application.zomato.phoneverification.helper

import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.OTPLoginMetrics
import com.library.zomato.jumbo2.tables.TablesTracker

/** Tracks the OTP sign-in pages' events, with up to four values. */
object OtpLoginTracker {
    @JvmStatic
    fun trackEvent(event: OTPLoginMetrics.EventName, value1: String?, value2: String?, value3: String?, value4: String?) {
        val builder = TablesTracker.builder()
        builder.eventName = event.name
        builder.primaryValue = value1
        builder.secondaryValue = value2
        Jumbo.sendEvent(builder.build())
    }
}
