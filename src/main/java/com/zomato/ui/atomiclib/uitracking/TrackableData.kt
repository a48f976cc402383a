package com.zomato.ui.atomiclib.uitracking

/** Server data that is tracked when it is tapped or shown (the tracking provider receives it). */
interface TrackableData {
    /** The tracking rows sent with its events; data that carries none has null. */
    val trackingDataList: List<TrackingData>?
        get() = null
}
