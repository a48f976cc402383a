package com.zomato.ui.lib.utils

import android.widget.PopupWindow

/** The tooltip a screen shows now ([popup]), so the screen can take it down. */
class TooltipHolder(var popup: PopupWindow? = null) {
    /** Takes the tooltip down, if it still shows. */
    fun dismiss() {
        popup?.takeIf { it.isShowing }?.dismiss()
        popup = null
    }
}

/** The customisation sheet's name for the tooltip it holds. */
typealias TooltipPopup = TooltipHolder
