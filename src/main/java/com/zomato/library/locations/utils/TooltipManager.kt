package com.zomato.library.locations.utils

import com.zomato.ui.lib.utils.AutoScrollHelper
import com.zomato.ui.lib.utils.TooltipHolder

/** Takes down the tooltips screens show. */
object TooltipManager {
    /** Takes down the hint of an auto-scrolling list. */
    @JvmStatic
    fun hideTooltip(helper: AutoScrollHelper?) {
        helper?.tooltip?.dismiss()
    }

    /** Takes down the tooltip [holder] holds. */
    @JvmStatic
    fun dismissTooltip(holder: TooltipHolder?) {
        holder?.dismiss()
    }
}
