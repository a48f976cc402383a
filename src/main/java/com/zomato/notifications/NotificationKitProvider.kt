package com.zomato.notifications

/** The notification kit's entry point: the app hands it its tracker at start. */
object NotificationKitProvider {

    private var tracker: NotificationKitTracker? = null

    @JvmStatic
    fun init(tracker: NotificationKitTracker) {
        this.tracker = tracker
    }

    /** The key of the Gson that the notification kit's payloads are written with. */
    @JvmStatic
    fun getParserKey(): String = "notifications"

    /** The app's tracker; null until the app has set one. */
    @JvmStatic
    fun getTracker(): NotificationKitTracker? = tracker
}
