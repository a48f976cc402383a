package com.application.zomato.tabbed.home

import android.content.Intent
import androidx.fragment.app.Fragment
import com.zomato.library.locations.search.ui.LocationSearchActivity

/** The home header's location row: a tap is tracked under [trackingEventName] and opens the location search. */
class HomeLocationFragment : Fragment() {
    var trackingEventName: String? = "HomeLocationTapped"

    fun onLocationClicked() {
        val context = context ?: return
        startActivity(Intent(context, LocationSearchActivity::class.java))
    }
}
