package com.library.zomato.jumbo2.tables

import com.library.zomato.jumbo2.Jumbo

/** An event of the app's generic event table: its name and up to four values. */
class EventTable private constructor(
    val eventName: String?,
    val values: List<String?>
) {

    /** Collects an event's fields; [build] makes the event to send with [com.library.zomato.jumbo2.Jumbo]. */
    class Builder {
        var eventName: String? = null
        var firstValue: String? = null
        var secondValue: String? = null
        var thirdValue: String? = null
        var fourthValue: String? = null

        fun build(): EventTable = EventTable(eventName, listOf(firstValue, secondValue, thirdValue, fourthValue))

        /** Builds the event and tracks it. */
        fun send() = Jumbo.trackEvent(build())
    }

    override fun toString(): String = "$eventName ${values.joinToString(" ")}"
}
