package com.zomato.android.zcommons.view.nitro.nitroTooltip

/** A tooltip with an action: [ActionListener] runs the action of the tooltip's button. */
object NitroTooltipPopup {
    fun interface ActionListener {
        fun onAction()
    }
}
