package com.zomato.library.locations.fragment

import androidx.fragment.app.Fragment
import com.application.zomato.app.uikit.handleClickAction as resolveClickAction
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.init.AtomicInit

/** The locations screen. */
class LocationFragment : Fragment() {

    companion object {
        /**
         * A toolbar icon ([iconData]) of [fragment] was tapped: the tap is tracked unless the icon
         * opts out, and [actionItemData] runs from the screen while it is attached.
         */
        @JvmStatic
        fun onToolbarIconClicked(fragment: LocationFragment?, iconData: IconData?, actionItemData: ActionItemData?) {
            if (iconData != null && !iconData.disableClickTracking()) {
                AtomicInit.providerHolder?.trackingProvider?.trackClick(iconData)
            }
            val context = fragment?.context ?: return
            actionItemData?.let { resolveClickAction(context, it, null, null, null) }
        }
    }
}
