package com.zomato.crystal.view

import androidx.lifecycle.Observer
import android.view.View
import com.zomato.crystal.data.TopTrackerData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

/**
 * An observer that several screens share: [type] picks what each value does to [target].
 * 0: the order-tracking screen V2 shows the timeline only for an order that has one
 * 1: the order-tracking screen V2 shows the top tracker's texts (hidden without a tracker)
 */
class CrystalStateObserver(private val target: Any, private val type: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (type) {
            0 -> {
                val fragment = target as CrystalFragmentV2
                fragment.timelineContainer?.visibility = if (value == true) View.VISIBLE else View.GONE
                fragment.updateTimelineVisibility()
                fragment.updateMapPadding()
            }
            1 -> {
                val fragment = target as CrystalFragmentV2
                val tracker = value as? TopTrackerData
                AtomicViewUtils.setTextData(fragment.topTrackerTitle, tracker?.title)
                AtomicViewUtils.setTextData(fragment.topTrackerSubtitle, tracker?.subtitle)
                AtomicViewUtils.setTextData(fragment.topTrackerRightTag, tracker?.rightTag)
                fragment.topTracker?.visibility = if (tracker == null) View.GONE else View.VISIBLE
            }
        }
    }
}
