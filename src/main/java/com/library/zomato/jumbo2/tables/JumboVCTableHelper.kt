package com.library.zomato.jumbo2.tables

/** The app's view-and-click events ([Builder.eventName], with the source of the modal it came from). */
object JumboVCTableHelper {
    class Builder {
        var eventName: String? = null
        var modalSource: String? = null

        fun build(): TablesTracker = TablesTracker.Builder().also {
            it.eventName = eventName
            it.source = modalSource
        }.build()
    }
}
