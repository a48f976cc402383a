package com.zomato.android.zmediakit.init

/** The media kit's link to the app that hosts it ([communicator], set by the app at its start). */
object MediaCommunicatorProvider {

    /** What the media kit asks of the app. */
    interface MediaCommunicator {
        /** A capture is about to start (the app pauses what would disturb it, e.g. playing media). */
        fun prepareCapture()
    }

    /** Until the app sets its own, a capture needs nothing prepared. */
    var communicator: MediaCommunicator = object : MediaCommunicator {
        override fun prepareCapture() = Unit
    }
}
