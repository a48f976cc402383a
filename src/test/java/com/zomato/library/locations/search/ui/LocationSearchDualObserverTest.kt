/*
 * Covers two gestures on LocationSearchActivity after start has served one saved address, Home at
 * 1 Main St, and waited for the list. A long press shares the address and clears a preference
 * flag. A tap on the search bar hides the overlay and then focuses the box after a delay.
 */
package com.zomato.library.locations.search.ui

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.AppLauncher
import com.application.zomato.AppLauncher.Companion.idleUntil
import com.application.zomato.R
import com.zomato.android.zcommons.genericlisting.server.GenericListingStandIn
import com.zomato.android.zcommons.genericlisting.server.GenericListingStandIn.Answer.Page
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.ui.atomiclib.molecules.VSearchBar
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class LocationSearchDualObserverTest {

    /**
     * Served answers are shared between tests, so they are reset after each one.
     */
    @After
    fun tearDown() = GenericListingStandIn.reset()

    private fun start(): LocationSearchActivity {
        GenericListingStandIn.serve("fetchUserAddresses", Page("""{"user": {"addresses": [{"id": 11, "alias": "Home", "display_address": "1 Main St"}]}}"""))
        val activity = AppLauncher.startScreen(LocationSearchActivity::class.java.name) as LocationSearchActivity
        val fragment = activity.supportFragmentManager.fragments.single() as LocationSearchFragment
        idleUntil { fragment.viewModel.curatedData.value != null }
        return activity
    }

    @Test
    fun aLongPressOnAnAddressClearsTheSharingFlagAndSharesItsText() {
        // The flag is set before start so the long press finds it enabled. Reading it back as
        // false with a default of true proves a false was written.
        BasePreferencesManager.putBoolean("address_sharing_info_enabled", true)
        val activity = start()
        val list = activity.requireViewById<RecyclerView>(R.id.location_search_addresses)
        // Rows exist only after measure and layout, so the pass is forced before the long press.
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)

        list.getChildAt(0).performLongClick()

        assertFalse(BasePreferencesManager.getBoolean("address_sharing_info_enabled", true))
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // The shared text joins the alias and the display address with a newline.
        assertEquals("Home\n1 Main St", send.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun aTapOnTheSearchBoxDismissesTheOverlayThenFocusesTheBoxHalfASecondLater() {
        val activity = start()
        val searchBar = activity.requireViewById<VSearchBar>(R.id.location_search_input)
        activity.binding.overlayView.visibility = View.VISIBLE

        searchBar.performClick()

        // Back dismissed the overlay (m0, case 16), not the screen.
        assertEquals(View.GONE, activity.binding.overlayView.visibility)
        assertFalse(activity.isFinishing)
        // Focus does not move at once; 500 ms of main-looper time must pass first.
        assertFalse(searchBar.editText.isFocused)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertTrue(searchBar.editText.isFocused)
    }
}
