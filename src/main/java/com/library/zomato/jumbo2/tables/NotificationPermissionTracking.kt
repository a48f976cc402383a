package com.library.zomato.jumbo2.tables

/** The app's analytics row for a notification permission request: the flow ([source]) it came from. */
data class NotificationPermissionTracking(val source: String?) {
    class Builder {
        @JvmField var source: String? = null

        fun build(): NotificationPermissionTracking = NotificationPermissionTracking(source)
    }

    companion object {
        @JvmStatic
        fun newBuilder(): Builder = Builder()
    }
}
