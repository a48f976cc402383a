package com.application.zomato.zfe

import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.HorizontalListVR
import kotlin.jvm.internal.Ref

/** Scrolls the dashboard's pills rail (at [position] in its list) to the picked pill, [selectedIndex]'s element when it runs. */
class ScrollToPillRunnable(
    private val fragment: ZFEDashboardFragment,
    private val position: Int,
    private val selectedIndex: Ref.IntRef
) : Runnable {
    override fun run() {
        fragment.adapter?.notifyItemChanged(
            position,
            HorizontalListVR.HorizontalVRPayload.ScrollToPosition(selectedIndex.element, true)
        )
    }
}
