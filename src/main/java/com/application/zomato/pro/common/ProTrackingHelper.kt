package com.application.zomato.pro.common

import com.library.zomato.jumbo2.tables.TablesTracker
import com.library.zomato.ordering.data.pro.ProApplyActivationCodeActionData

/** Pro's analytics events. */
object ProTrackingHelper {
    /** An activation [code] was applied on the sheet of [data]. */
    @JvmStatic
    fun trackActivationCodeApplied(data: ProApplyActivationCodeActionData, code: String) {
        TablesTracker.builder().apply {
            eventName = "ProActivationCodeApplied"
            eventValue = code
            primaryValue = data.title
        }.send()
    }
}
