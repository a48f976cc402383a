package com.zomato.ui.atomiclib.uitracking

import java.io.Serializable

/** The tracking rows of one tracked thing. */
open class BaseTrackingData(val trackingDataList: List<TrackingData>? = null) : Serializable {
    /** Set once its impression has been tracked, so it is tracked once. */
    @Transient
    var isTracked: Boolean = false

    companion object {
        @JvmStatic
        fun fromTrackingDataList(list: List<TrackingData>?): BaseTrackingData = BaseTrackingData(list)
    }
}
