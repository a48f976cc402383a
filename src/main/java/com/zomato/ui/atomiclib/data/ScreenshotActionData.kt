package com.zomato.ui.atomiclib.data

import android.view.View
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.uitracking.TrackingData
import java.io.Serializable
import java.lang.ref.WeakReference

/**
 * A "screenshot" action's data: the [view] to capture (held weakly) and whether the picture is then
 * shared (with [message] and the share's [trackingDataList]); [failureActionItemData] runs when the
 * view can't be captured.
 */
class ScreenshotActionData : Serializable {
    @Transient
    var view: WeakReference<View?>? = null
    var shouldShare: Boolean = false
    var message: String? = null
    var trackingDataList: List<TrackingData>? = null
    var failureActionItemData: ActionItemData? = null
}
