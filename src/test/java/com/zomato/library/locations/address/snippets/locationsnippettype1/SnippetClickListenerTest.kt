/*
 * Robolectric test that the select button on ConfirmLocationFragment's map finishes
 * LocationSearchActivity. It opens the confirm screen with flowType 3 and a default
 * ZomatoLocation, then takes the activity's only fragment and that fragment's only child, a
 * LocationMapFragment. It checks that the activity is not finishing, clicks the footer button on
 * the map's binding, and expects the activity to be finishing.
 */
package com.zomato.library.locations.address.snippets.locationsnippettype1

import com.application.zomato.AppLauncher
import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.library.locations.address.v2.views.ConfirmLocationFragment
import com.zomato.library.locations.address.v2.views.LocationMapFragment
import com.zomato.library.locations.search.ui.LocationSearchActivity
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SnippetClickListenerTest {

    @Test
    fun theMapsSelectButtonLeavesTheConfirmLocationScreen() {
        val activity = AppLauncher.startScreen(LocationSearchActivity::class.java.name) as LocationSearchActivity
        activity.openConfirmLocation(ConfirmLocationFragment.InitModel(flowType = 3, location = ZomatoLocation()))
        // single() and the casts fail unless exactly one fragment of each expected type is
        // present.
        val confirm = activity.supportFragmentManager.fragments.single() as ConfirmLocationFragment
        val map = confirm.childFragmentManager.fragments.single() as LocationMapFragment
        // Checking first shows that the click, not the opening, makes the activity finish.
        assertFalse(activity.isFinishing)
        // The map's footer (select) button runs case 1: with no host presenter, back leaves the screen.
        map.binding.footerButton.performClick()
        assertTrue(activity.isFinishing)
    }
}
