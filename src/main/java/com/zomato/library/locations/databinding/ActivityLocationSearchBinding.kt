package com.zomato.library.locations.databinding

import android.view.LayoutInflater
import android.view.View
import androidx.viewbinding.ViewBinding
import com.application.zomato.R

/** The binding of layout/activity_location_search: its root holds the search's pages, under the overlays shown while a prompt covers them ([overlayView], and the [secondaryOverlay] and [tertiaryOverlay] over it). */
class ActivityLocationSearchBinding private constructor(private val rootView: View) : ViewBinding {
    override fun getRoot(): View = rootView

    val overlayView: View = rootView.requireViewById(R.id.location_search_overlay)
    val secondaryOverlay: View = rootView.requireViewById(R.id.location_search_secondary_overlay)
    val tertiaryOverlay: View = rootView.requireViewById(R.id.location_search_tertiary_overlay)

    /** The containers of the add-address page, the location list, the select- and change-location pages, and the address flow. */
    val addAddressContainer: View = rootView.requireViewById(R.id.location_search_add_address_container)
    val locationListContainer: View = rootView.requireViewById(R.id.location_search_list_container)
    val selectLocationContainer: View = rootView.requireViewById(R.id.location_search_select_container)
    val changeLocationContainer: View = rootView.requireViewById(R.id.location_search_change_container)
    val addressFlowContainer: View = rootView.requireViewById(R.id.location_search_address_flow_container)
    val addAddressHeader: View = rootView.requireViewById(R.id.location_search_add_address_header)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ActivityLocationSearchBinding =
            ActivityLocationSearchBinding(inflater.inflate(R.layout.activity_location_search, null, false))
    }
}
