package com.library.zomato.jumbo2.tables

/** A row of the remote config update table: the event ([ename]) and how it went ([eventValue]). */
data class FirebaseRemoteConfigUpdateTable(val ename: String?, val eventValue: String?) {
    class Builder {
        @JvmField var ename: String? = null
        @JvmField var eventValue: String? = null

        fun build() = FirebaseRemoteConfigUpdateTable(ename, eventValue)
    }
}
