package com.zomato.crystal.view

import androidx.lifecycle.Observer
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.zomato.commons.events.Event
import com.zomato.commons.events.EventListener

/**
 * Listens for the order-tracking screen V2 ([target], a CrystalFragmentV2); [type] picks what:
 * 0: the sheet's peek height the view model gives (an observer): the sheet rests at it.
 * 1: the app's events the screen registers for (the order's status changed, a refresh was asked
 *    for): the screen fetches the order again.
 */
class CrystalEventListener(private val target: Any, private val type: Int) : EventListener, Observer<Any?> {
    override fun onEventReceived(event: Event<*>) {
        if (type == 1) (target as CrystalFragmentV2).refreshCrystal("crystal_event_${event.key.javaClass.simpleName}", false)
    }

    override fun onChanged(value: Any?) {
        if (type == 0) {
            val fragment = target as CrystalFragmentV2
            val height = value as? Int ?: return
            fragment.bottomSheetPeekHeight = height
            fragment.animateBottomSheet(BottomSheetBehavior.STATE_COLLAPSED, height)
        }
    }
}
