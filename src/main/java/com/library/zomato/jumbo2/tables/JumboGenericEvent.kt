package com.library.zomato.jumbo2.tables

/** An event of the generic event table: its name and the source it came from. */
class JumboGenericEvent private constructor(val eventName: String?, val source: String?) {
    override fun toString(): String = "JumboGenericEvent(eventName=$eventName, source=$source)"

    class JumboEventBuilder {
        var eventName: String? = null
        var source: String? = null

        fun build(): JumboGenericEvent = JumboGenericEvent(eventName, source)
    }
}
