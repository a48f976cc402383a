package com.zomato.library.locations.address.v2.views

import com.zomato.library.locations.address.v2.models.AddressTag

/** The address screens' location view. */
interface LocationView {
    /** Told what the user does with the location view's tags. */
    interface LocationViewCallbacks {
        fun onTagChanged(tag: AddressTag, isSelected: Boolean)
    }
}
