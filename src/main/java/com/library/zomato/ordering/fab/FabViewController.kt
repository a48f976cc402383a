package com.library.zomato.ordering.fab

/** Drives the menu's floating button [fabView]: a tap opens or closes its list. */
class FabViewController(val fabView: FabView) {
    fun onFabClicked() = fabView.toggleExpanded(true)
}
