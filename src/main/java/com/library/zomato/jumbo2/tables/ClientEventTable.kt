package com.library.zomato.jumbo2.tables

/** A client-side analytics event: its name and its JSON payload, sent with [com.library.zomato.jumbo2.Jumbo.sendEvent]. */
class ClientEventTable private constructor(val eventName: String?, val eventPayload: String?) {
    class Builder {
        @JvmField var eventName: String? = null
        @JvmField var eventPayload: String? = null

        fun build(): ClientEventTable = ClientEventTable(eventName, eventPayload)
    }

    override fun toString(): String = "$eventName payload=$eventPayload"
}
