/*
 * Drives the current-location row of LocationSearchActivity under Robolectric. A first tap with no
 * stored location must show the unavailable toast and keep the search open. A GPS fix is then
 * placed in the LocationKitHelper location store. A second tap must hide the visible overlay and
 * open ConfirmLocationFragment on that fix.
 */
package com.zomato.library.locations.address.ui

import android.Manifest
import android.location.Location
import android.view.View
import com.application.zomato.AppLauncher
import com.application.zomato.R
import com.zomato.android.locationkit.utils.LocationKitHelper
import com.zomato.library.locations.address.v2.views.ConfirmLocationFragment
import com.zomato.library.locations.search.ui.LocationSearchActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SwitchObserverTest {

    @After
    fun tearDown() {
        // lastLocation belongs to the LocationKitHelper singleton and outlives a single test, so
        // it is cleared after each run to keep other tests from starting with a fix.
        LocationKitHelper.getInstance().locationStore.lastLocation = null
    }

    @Test
    fun currentLocationClosesTheOverlayThenOpensConfirmLocationOrSaysItIsUnknown() {
        val activity = AppLauncher.startScreen(LocationSearchActivity::class.java.name) as LocationSearchActivity
        // Fine location is granted before any click, so both taps run with the permission already
        // in place.
        shadowOf(activity.application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)

        // No location known yet: the screen says so (case 3) and stays on the search.
        activity.requireViewById<View>(R.id.location_search_current_location).performClick()
        assertEquals(activity.getString(R.string.location_search_current_location_unavailable), ShadowToast.getTextOfLatestToast())

        LocationKitHelper.getInstance().locationStore.lastLocation = Location("gps").apply { latitude = 28.5; longitude = 77.2 }
        // The overlay is shown on purpose so the next assertion can prove that the click itself
        // hid it.
        activity.binding.overlayView.visibility = View.VISIBLE
        activity.requireViewById<View>(R.id.location_search_current_location).performClick()

        // The overlay closed first (case 2), then confirm location opened on that location (case 3).
        assertEquals(View.GONE, activity.binding.overlayView.visibility)
        // single() fails if any fragment besides the confirm page is attached. Latitude 28.5 is
        // compared with zero tolerance, so the page must carry exactly the fix stored above.
        val confirm = activity.supportFragmentManager.fragments.single() as ConfirmLocationFragment
        assertEquals(28.5, confirm.repo.initModel.location!!.latLng!!.latitude, 0.0)
    }
}
