package com.zomato.ui.atomiclib.uitracking

/** Data that carries the tracking rows to send when it is shown. */
interface TrackingDataProvider {
    fun getTrackingDataList(): List<TrackingData>?
}
