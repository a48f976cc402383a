package com.zomato.commons.common

/**
 * An event for the app's marketing analytics: its [group] (the event's name), whether it is
 * [isImportant] (sent at once rather than batched) and the values of [eventData].
 */
class AnalyticsEvent private constructor(val group: String?, val isImportant: Boolean) {
    val eventData: HashMap<String, Any?> = HashMap()

    override fun toString(): String = "AnalyticsEvent(group=$group, important=$isImportant, data=$eventData)"

    class Builder {
        var group: String? = null
        var isImportant: Boolean = false

        fun build(): AnalyticsEvent = AnalyticsEvent(group, isImportant)
    }
}
