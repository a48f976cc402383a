package com.zomato.ui.atomiclib.uitracking

import java.io.Serializable

/** The tracking rows of one tracked thing. */
open class BaseTrackingData(var trackingDataList: List<TrackingData>? = null) : Serializable {
    /** Takes [source]'s tracking rows, e.g. a UI model keeping those of the server model it was built from. */
    fun extractAndSaveBaseTrackingData(source: BaseTrackingData?) {
        if (source != null) trackingDataList = source.trackingDataList
    }
    /** Set once its impression has been tracked, so it is tracked once. */
    @Transient
    var isTracked: Boolean = false

    /** Whether a tap on it is left untracked; a kind of data that can say so overrides this. */
    open fun disableClickTracking(): Boolean = false

    companion object {
        @JvmStatic
        fun fromTrackingDataList(list: List<TrackingData>?): BaseTrackingData = BaseTrackingData(list)
    }
}
