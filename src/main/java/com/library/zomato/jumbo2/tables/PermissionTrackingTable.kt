package com.library.zomato.jumbo2.tables

/** The app's permission analytics table: a permission request and the flow ([source]) it came from. */
data class PermissionTrackingTable(val source: String?) {
    class Builder {
        @JvmField var source: String? = null

        fun build(): PermissionTrackingTable = PermissionTrackingTable(source)
    }

    companion object {
        @JvmStatic
        fun builder(): Builder = Builder()
    }
}
