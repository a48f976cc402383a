package com.zomato.android.zcommons.view.nitro.nitroTooltip

import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

/** A tooltip shown over an anchor view; dismiss() (or [hide]) takes it off the screen. */
class NitroTooltip(contentView: View) :
    PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT) {
    /** Told to take its tooltip down. */
    interface NitroTooltipListener {
        fun dismissTooltip()
    }

    /** The view the tooltip shows under (null: it cannot show). */
    var anchorView: View? = null

    fun show() {
        anchorView?.let { showAsDropDown(it) }
    }

    fun hide() {
        if (isShowing) dismiss()
    }
}
