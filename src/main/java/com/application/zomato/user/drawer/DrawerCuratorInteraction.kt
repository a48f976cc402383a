package com.application.zomato.user.drawer

/**
 * What the drawer's list building asks of the [drawer]: whether a banner may still show. A banner
 * that the user closed stays hidden for the rest of the app's run.
 */
class DrawerCuratorInteraction(private val drawer: DrawerFragment) {

    /** Whether the header's bottom container [id] may show: it has an id and no banner was closed in this run. */
    fun isBottomContainerVisible(id: String?): Boolean =
        id != null && drawer.isAdded && !DrawerFragment.isBannerDismissed(DrawerFragment.BANNER_DISMISS_SESSION_KEY)
}
