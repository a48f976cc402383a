package com.zomato.library.locations.search.recyclerview

import com.zomato.library.locations.search.recyclerview.data.LocationItemData
import com.zomato.library.locations.search.recyclerview.data.LocationSearchItemData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

/** The location search's list; a tap on a row goes to [interaction] with whether the row was the selected one. */
class LocationSearchAdapter(val interaction: Interaction?) : UniversalAdapter() {
    interface Interaction {
        fun onLocationItemClicked(item: LocationSearchItemData?, isSelected: Boolean)

        /** A saved location that the app delivers to, with its [identifier], was tapped. */
        fun onLocationItemClicked(item: LocationItemData, identifier: String)

        /** The search row (which opens the location search) was tapped. */
        fun onSearchItemClicked()
    }

    /** The screen's side of the top row: use the current location, or the source the add-address form is opened with. */
    interface Callback {
        fun useCurrentLocation(source: String)

        /** The top row's action button was tapped. */
        fun onActionClicked()

        fun addressFormSource(): AddressFormSource?

        /** The list's screen ([screenName]) was shown and is to be tracked. */
        fun onScreenTracked(screenName: String)
    }

    /** The search screen's side of the list's rows (the screen's contract extends it). */
    interface LocationSearchCallback

    /** The [source] that the add-address form names as where it was opened from. */
    class AddressFormSource(val source: String?)

    var callback: Callback? = null
}
