/*
 * The row is inflated in onCreateView, and onViewCreated fills its title from the location live
 * data and routes taps through CartPageClickListener case 3. onLocationClicked, which the home's
 * changeLocation also calls, starts the location search for a result; onActivityResult then writes
 * the picked location to LocationKit and to the home view model's finalLatLng.
 */
package com.application.zomato.tabbed.home

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.application.zomato.R
import com.application.zomato.feedingindia.cartPage.view.CartPageClickListener
import com.zomato.android.locationkit.utils.LocationKit
import com.zomato.library.locations.address.v2.AddressResultModel
import com.zomato.library.locations.search.ui.LocationSearchActivity

/**
 * The home header's location row: it shows the app's location; a tap is tracked under
 * [trackingEventName] and opens the location search, whose pick becomes the app's location and the home's.
 */
class HomeLocationFragment : Fragment() {
    var trackingEventName: String? = "HomeLocationTapped"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_home_location, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val title = view.requireViewById<TextView>(R.id.home_location_title)
        view.setOnClickListener(CartPageClickListener(this, 3))
        // Observed with the view's lifecycle, so it stops when the view is destroyed; the title
        // tries displayTitle, then entityTitle, then entityName, and shows the set-location text
        // when the location or all three are null.
        LocationKit.locationManager.locationLiveData.observe(viewLifecycleOwner) { location ->
            title.text = location?.run { displayTitle ?: entityTitle ?: entityName } ?: getString(R.string.app_set_location)
        }
    }

    fun onLocationClicked() {
        // While detached from a context, a tap does nothing.
        val context = context ?: return
        startActivityForResult(LocationSearchActivity.newIntent(context), LocationSearchActivity.REQUEST_CODE)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result of this request goes on; a cancel, another request's result, or a
        // result without an AddressResultModel holding a location changes nothing.
        if (requestCode != LocationSearchActivity.REQUEST_CODE || resultCode != Activity.RESULT_OK) return
        (data?.getSerializableExtra(LocationSearchActivity.EXTRA_RESULT) as? AddressResultModel)?.zomatoLocation?.let {
            LocationKit.currentLocation = it
            // It becomes the home's location too, whose layout follows it.
            (activity as? HomeActivity)?.getHomeViewModel()?.finalLatLng = it.latLng
        }
    }
}
