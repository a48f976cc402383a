package com.zomato.crystal.view


/** Of the order-tracking screen V2: An app update is offered: the screen listens for its download, to install it once downloaded. */
class AppUpdateEventHandler(private val fragment: CrystalFragmentV2) : (Unit) -> Unit {
    override fun invoke(value: Unit) {
        fragment.appUpdateManager?.registerListener(fragment)
    }
}
