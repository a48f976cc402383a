package com.application.zomato.tabbed.home

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.AppLauncher
import com.application.zomato.AppLauncher.Companion.idleUntil
import com.application.zomato.R
import com.zomato.android.locationkit.utils.LocationKit
import com.zomato.android.zcommons.genericlisting.server.GenericListingStandIn
import com.zomato.android.zcommons.genericlisting.server.GenericListingStandIn.Answer.Page
import com.zomato.library.locations.search.ui.LocationSearchActivity
import com.zomato.library.locations.search.ui.LocationSearchFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HomeLocationFragmentTest {

    @After
    fun tearDown() {
        GenericListingStandIn.reset()
        LocationKit.currentLocation = null
    }

    @Test
    fun theLocationRowOpensTheSearchWhosePickBecomesTheAppsLocationAndShowsInTheRow() {
        GenericListingStandIn.serve("fetchUserAddresses", Page("""{"user": {"addresses": [{"id": 11, "alias": "Home"},
            {"id": 12, "alias": "Work", "display_address": "4 Mill Road"}]}}"""))
        LocationKit.currentLocation = null
        val home = AppLauncher.startScreen("") as HomeActivity
        val row = home.requireViewById<TextView>(R.id.home_location_title)
        assertEquals("Set location", row.text.toString())

        row.performClick()
        val opened = shadowOf(home).nextStartedActivityForResult
        assertEquals(LocationSearchActivity::class.java.name, opened.intent.component!!.className)
        val search = Robolectric.buildActivity(LocationSearchActivity::class.java, opened.intent).setup().get()
        val fragment = search.supportFragmentManager.fragments.single() as LocationSearchFragment
        idleUntil { fragment.viewModel.curatedData.value != null }
        val list = search.requireViewById<RecyclerView>(R.id.location_search_addresses)
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        list.getChildAt(1).performClick()

        shadowOf(home).receiveResult(opened.intent, shadowOf(search).resultCode, shadowOf(search).resultIntent)
        assertEquals(12, LocationKit.currentLocation!!.addressId)
        assertEquals("Work", row.text.toString())
    }
}
