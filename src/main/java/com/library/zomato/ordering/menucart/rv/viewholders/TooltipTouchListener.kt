package com.library.zomato.ordering.menucart.rv.viewholders

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

/** A touch on the tooltip's [overlay] (outside the tooltip) dismisses the tooltip ([kind] 0: the menu filter tooltip). */
class TooltipTouchListener(
    private val rootView: ViewGroup?,
    private val overlay: View,
    private val tooltip: TooltipData2,
    private val layoutListener: TooltipLayoutListener,
    private val kind: Int
) : View.OnTouchListener {

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        if (event.actionMasked == MotionEvent.ACTION_DOWN) layoutListener.dismiss(rootView)
        return true
    }
}
