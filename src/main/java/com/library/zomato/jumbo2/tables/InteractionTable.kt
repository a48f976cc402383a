package com.library.zomato.jumbo2.tables

import com.library.zomato.jumbo2.Jumbo

/** A user interaction of the app's interaction table: what was done ([action], [type]) where ([page]) and on what. */
class InteractionTable private constructor(
    val action: String?,
    val page: String?,
    val label: String?,
    val value: String?,
    val type: String?,
) {

    /** Collects an interaction's fields; [build] makes the row to send with [com.library.zomato.jumbo2.Jumbo]. */
    class Builder {
        var action: String? = null
        var page: String? = null
        var label: String? = null
        var value: String? = null
        var type: String? = null

        fun build(): InteractionTable = InteractionTable(action, page, label, value, type)

        /** Builds the interaction and tracks it. */
        fun send() = Jumbo.trackEvent(build())
    }

    override fun toString(): String = "$action $page $label $value $type"
}
