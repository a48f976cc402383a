/*
 * Shows a tooltip on the fragment only when tooltip data is present and the host activity still
 * passes the validity check.
 */
package com.library.zomato.ordering.menucart.views

import com.zomato.ui.atomiclib.data.tooltip.TooltipActionData
import com.zomato.zdatakit.utils.Utils

internal class BaseCartFragmentDefaultImpls70(private val fragment: BaseCartFragment) : (TooltipActionData?) -> Unit {
    override fun invoke(it: TooltipActionData?) {
        if (it != null && !Utils.isActivityInvalid(fragment.getHostActivity())) {
            fragment.showTooltip(it)
        }
    }
}
