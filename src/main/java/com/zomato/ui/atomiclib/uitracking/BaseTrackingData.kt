package com.zomato.ui.atomiclib.uitracking

import java.io.Serializable

/** The tracking rows of one tracked thing. */
open class BaseTrackingData(var trackingDataList: List<TrackingData>? = null) : Serializable {
    /** Takes [source]'s tracking rows, e.g. a UI model keeping those of the server model it was built from. */
    fun extractAndSaveBaseTrackingData(source: BaseTrackingData?) {
        if (source != null) trackingDataList = source.trackingDataList
    }

    companion object {
        @JvmStatic
        fun fromTrackingDataList(list: List<TrackingData>?): BaseTrackingData = BaseTrackingData(list)
    }
}
