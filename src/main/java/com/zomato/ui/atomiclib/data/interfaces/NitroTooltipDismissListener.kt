package com.zomato.ui.atomiclib.data.interfaces

/** Told when a tooltip is taken off the screen. */
interface NitroTooltipDismissListener {
    fun onDismiss()
}
