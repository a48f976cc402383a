package com.zomato.library.locations.databinding

import android.view.ViewGroup

/** The address picker's map layout: the layer over the map that holds the places' labels. */
interface LayoutAddressPickerBinding {
    val overlayContainer: ViewGroup
}
