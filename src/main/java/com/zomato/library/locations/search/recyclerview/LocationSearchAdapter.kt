package com.zomato.library.locations.search.recyclerview

import com.zomato.library.locations.search.recyclerview.data.LocationSearchItemData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

/** The location search's list; a tap on a row goes to [interaction] with whether the row was the selected one. */
class LocationSearchAdapter(val interaction: Interaction?) : UniversalAdapter() {
    interface Interaction {
        fun onLocationItemClicked(item: LocationSearchItemData?, isSelected: Boolean)

        /** The search row (which opens the location search) was tapped. */
        fun onSearchItemClicked()
    }
}
