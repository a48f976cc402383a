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

    fun hide() {
        if (isShowing) dismiss()
    }
}
