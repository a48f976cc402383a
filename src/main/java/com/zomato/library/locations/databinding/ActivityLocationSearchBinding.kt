package com.zomato.library.locations.databinding

import android.view.LayoutInflater
import android.view.View
import androidx.viewbinding.ViewBinding
import com.application.zomato.R

/** The binding of layout/activity_location_search: its root holds the search's pages, under the overlay ([overlayView]) shown while a prompt covers them. */
class ActivityLocationSearchBinding private constructor(private val rootView: View) : ViewBinding {
    override fun getRoot(): View = rootView

    val overlayView: View = rootView.requireViewById(R.id.location_search_overlay)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ActivityLocationSearchBinding =
            ActivityLocationSearchBinding(inflater.inflate(R.layout.activity_location_search, null, false))
    }
}
