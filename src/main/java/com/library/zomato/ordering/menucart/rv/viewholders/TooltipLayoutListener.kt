package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver

/**
 * Places [tooltipLayout] under the tooltip's anchor each time the anchor is laid out, and shows the
 * [overlay] that holds it; [dismiss] takes the overlay away and stops following the anchor.
 */
class TooltipLayoutListener(
    private val tooltip: TooltipData2,
    private val tooltipLayout: View,
    private val overlay: View
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        val anchor = tooltip.anchorView
        if (anchor.width == 0) return
        val anchorAt = IntArray(2).also { anchor.getLocationOnScreen(it) }
        val overlayAt = IntArray(2).also { overlay.getLocationOnScreen(it) }
        tooltipLayout.x = (anchorAt[0] - overlayAt[0]).toFloat()
        tooltipLayout.y = (anchorAt[1] - overlayAt[1] + anchor.height).toFloat()
        overlay.visibility = View.VISIBLE
    }

    fun dismiss(rootView: ViewGroup?) {
        tooltip.anchorView.viewTreeObserver.removeOnGlobalLayoutListener(this)
        rootView?.removeView(overlay)
    }
}
