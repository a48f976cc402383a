/*
 * Once the cart reports a value, which is ignored, hands a pending global state to the host
 * MenuCartActivity with a 200 ms delay.
 */
package com.library.zomato.ordering.menucart.views

import com.library.zomato.ordering.utils.GlobalStateHandler

internal class BaseCartFragmentLambda74(private val fragment: BaseCartFragment) : (Long?) -> Unit {

    override fun invoke(l: Long?) {
        val activity = fragment.getHostActivity() as? MenuCartActivity
        if (activity != null && GlobalStateHandler.isEnabled && GlobalStateHandler.pendingState != null && !GlobalStateHandler.isHandled) {
            activity.handler.postDelayed({ activity.handleGlobalState() }, 200L)
            // The flag is set right after scheduling, so later calls add no second post while it
            // stays true.
            GlobalStateHandler.isHandled = true
        }
    }
}
