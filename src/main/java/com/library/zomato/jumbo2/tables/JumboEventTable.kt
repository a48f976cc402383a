package com.library.zomato.jumbo2.tables

/** An app event with up to three values, sent as a [TablesTracker] event (value, primary, secondary). */
object JumboEventTable {

    class Builder {
        @JvmField var eventName: String? = null
        @JvmField var firstValue: String? = null
        @JvmField var secondValue: String? = null
        @JvmField var thirdValue: String? = null

        fun build(): TablesTracker = TablesTracker.Builder().also {
            it.eventName = eventName
            it.eventValue = firstValue
            it.primaryValue = secondValue
            it.secondaryValue = thirdValue
        }.build()
    }

    @JvmStatic
    fun builder(): Builder = Builder()
}
