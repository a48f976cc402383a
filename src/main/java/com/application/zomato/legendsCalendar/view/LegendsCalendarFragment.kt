package com.application.zomato.legendsCalendar.view

import android.view.View
import com.zomato.android.zcommons.baseClasses.BaseFragment
import com.zomato.android.zcommons.overlay.BaseNitroOverlay
import com.zomato.android.zcommons.overlay.NitroOverlayData

/** The Legends dining calendar page: its content, and the [nitroOverlay] over it while it loads or failed. */
class LegendsCalendarFragment : BaseFragment() {
    var nitroOverlay: BaseNitroOverlay<NitroOverlayData>? = null
    var contentView: View? = null

    fun setContentVisible(visible: Boolean) {
        contentView?.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
