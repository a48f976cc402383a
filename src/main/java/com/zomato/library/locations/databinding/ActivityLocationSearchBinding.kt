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

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ActivityLocationSearchBinding =
            ActivityLocationSearchBinding(inflater.inflate(R.layout.activity_location_search, null, false))
    }
}
