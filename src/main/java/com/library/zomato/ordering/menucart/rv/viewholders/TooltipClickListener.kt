package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import android.view.ViewGroup

/** A tap on the tooltip dismisses it ([kind] 0: the menu filter tooltip). */
class TooltipClickListener(
    private val rootView: ViewGroup?,
    private val overlay: View,
    private val tooltip: TooltipData2,
    private val layoutListener: TooltipLayoutListener,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View?) = layoutListener.dismiss(rootView)
}
