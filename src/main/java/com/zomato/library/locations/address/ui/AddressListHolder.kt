package com.zomato.library.locations.address.ui

/** The saved-address list's parts: the screen that its rows' actions go to. */
object AddressListHolder {
    /** The screen that takes a saved address's row actions (the saved-addresses page). */
    interface AddressActionsListener
}
