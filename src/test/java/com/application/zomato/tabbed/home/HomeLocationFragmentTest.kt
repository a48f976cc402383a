/*
 * Drives the home screen's location row through the location search and, in one test, the address
 * form, all under Robolectric. Each screen's result is handed back by hand with receiveResult to
 * the activity that started it. GenericListingStandIn is given an answer for each path before the
 * screens start, and its recorded requests are checked afterwards. openSearch builds the home and
 * then builds the search from the intent the home started. tearDown waits for the home's pending
 * layout answer, then clears GenericListingStandIn and both location holders, so no test sees
 * another test's location.
 */
package com.application.zomato.tabbed.home

import android.Manifest
import android.content.Intent
import android.location.Location
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.AppLauncher
import com.application.zomato.AppLauncher.Companion.idleUntil
import com.application.zomato.R
import com.zomato.android.locationkit.utils.LocationKit
import com.zomato.android.locationkit.utils.LocationKitHelper
import com.zomato.android.zcommons.legacyViews.ZUKToggleButton
import com.zomato.android.zcommons.genericlisting.server.GenericListingStandIn
import com.zomato.android.zcommons.genericlisting.server.GenericListingStandIn.Answer.Page
import com.zomato.library.locations.address.activity.AddressFormActivity
import com.zomato.library.locations.address.v2.rv.AddressTagTextInput
import com.zomato.library.locations.search.ui.LocationSearchActivity
import com.zomato.library.locations.search.ui.LocationSearchFragment
import com.zomato.ui.atomiclib.molecules.ZTextInputField
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HomeLocationFragmentTest {

    /** The home that the test opened: a pick there asks its layout again, whose answer is waited for before the next test. */
    private var home: HomeActivity? = null

    @After
    fun tearDown() {
        // The wait comes before reset, so the home's outstanding layout request completes while
        // its served answer still exists; this is skipped when no home was stored.
        home?.let { AppLauncher.awaitHome(it) }
        GenericListingStandIn.reset()
        // Both the current location and the stored last fix are cleared, so the next home starts
        // with no location.
        LocationKit.currentLocation = null
        LocationKitHelper.getInstance().locationStore.lastLocation = null
    }

    /** The home's location row opens the search: the search, and what the home opened it with. */
    private fun openSearch(): Triple<HomeActivity, Intent, LocationSearchActivity> {
        // Cleared first so the home starts with no location, and its row shows its unset text.
        LocationKit.currentLocation = null
        val home = AppLauncher.startScreen("") as HomeActivity
        this.home = home
        home.requireViewById<TextView>(R.id.home_location_title).performClick()
        // nextStartedActivityForResult takes the started intent off the queue, so a second read
        // would return the next activity started.
        val opened = shadowOf(home).nextStartedActivityForResult.intent
        // The search is built from the exact intent the home sent, so any extras the home attached
        // reach it.
        return Triple(home, opened, Robolectric.buildActivity(LocationSearchActivity::class.java, opened).setup().get())
    }

    @Test
    fun anAddressTypedInTheFormIsSavedOnTheServerAndBecomesTheAppsLocation() {
        // Served before any screen opens, so the form's save request gets this answer; the id 42
        // and the display title are what the last two asserts expect.
        GenericListingStandIn.serve("saveAddress", Page("""{"address_id": 42, "display_title": "Gym, 12 Park Street"}"""))
        val (home, opened, search) = openSearch()
        search.requireViewById<View>(R.id.location_search_add_address).performClick()
        val formIntent = shadowOf(search).nextStartedActivityForResult.intent
        val form = Robolectric.buildActivity(AddressFormActivity::class.java, formIntent).setup().get()
        val tags = form.tagView.tagsRecyclerView
        // Without a measure and layout the RecyclerView has no child views, and getChildAt would
        // return null.
        tags.measure(0, 0); tags.layout(0, 0, 2000, 500)
        // The third tag row is an AddressTagTextInput; its toggle is pressed before the alias
        // "Gym" is typed into its field.
        val other = tags.getChildAt(2) as AddressTagTextInput
        other.requireViewById<ZUKToggleButton>(R.id.toggle_button).performClick()
        other.requireViewById<ZTextInputField>(R.id.text_layout).editText.setText("Gym")
        form.requireViewById<EditText>(R.id.address_form_complete_address).setText("12 Park Street")
        form.requireViewById<View>(R.id.address_form_save).performClick()

        // The form's result is passed into the search by hand; the search then saves the address
        // and finishes, which idleUntil waits for.
        shadowOf(search).receiveResult(formIntent, shadowOf(form).resultCode, shadowOf(form).resultIntent)
        idleUntil { search.isFinishing }
        val sent = GenericListingStandIn.requests.last()
        assertEquals("saveAddress", sent.path)
        assertEquals(mapOf("CompleteAddress" to "12 Park Street", "AddressAlias" to "Gym"), sent.params)
        // The search's result is passed to the home, which takes the saved address as the current
        // location and shows its title in the row.
        shadowOf(home).receiveResult(opened, shadowOf(search).resultCode, shadowOf(search).resultIntent)
        assertEquals(42, LocationKit.currentLocation!!.addressId)
        assertEquals("Gym, 12 Park Street", home.requireViewById<TextView>(R.id.home_location_title).text.toString())
    }

    @Test
    fun theConfirmedCurrentLocationIsSavedWithItsCoordinatesAndBecomesTheAppsLocation() {
        GenericListingStandIn.serve("saveAddress", Page("""{"address_id": 43}"""))
        // A last known fix at 28.5, 77.2 is stored before the search opens; the request is
        // expected to carry these numbers as the strings "28.5" and "77.2".
        LocationKitHelper.getInstance().locationStore.lastLocation = Location("gps").apply { latitude = 28.5; longitude = 77.2 }
        val (home, opened, search) = openSearch()
        // Fine location is granted before the current-location tap, so the search can read the
        // stored fix.
        shadowOf(search.application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        search.requireViewById<View>(R.id.location_search_current_location).performClick()
        search.requireViewById<Button>(R.id.confirm_location_footer).performClick()

        idleUntil { search.isFinishing }
        // Only the newest request is checked: flow_type with the stored coordinates.
        assertEquals(mapOf("flow_type" to "3", "lat" to "28.5", "lon" to "77.2"), GenericListingStandIn.requests.last().params)
        shadowOf(home).receiveResult(opened, shadowOf(search).resultCode, shadowOf(search).resultIntent)
        assertEquals(43, LocationKit.currentLocation!!.addressId)
    }

    @Test
    fun theLocationRowOpensTheSearchWhosePickBecomesTheAppsLocationAndShowsInTheRow() {
        // Two addresses are served, and only the second has a display_address; the test picks the
        // second (id 12).
        GenericListingStandIn.serve("fetchUserAddresses", Page("""{"user": {"addresses": [{"id": 11, "alias": "Home"},
            {"id": 12, "alias": "Work", "display_address": "4 Mill Road"}]}}"""))
        LocationKit.currentLocation = null
        val home = AppLauncher.startScreen("") as HomeActivity
        this.home = home
        val row = home.requireViewById<TextView>(R.id.home_location_title)
        // With no current location the row shows "Set location".
        assertEquals("Set location", row.text.toString())

        row.performClick()
        val opened = shadowOf(home).nextStartedActivityForResult
        assertEquals(LocationSearchActivity::class.java.name, opened.intent.component!!.className)
        val search = Robolectric.buildActivity(LocationSearchActivity::class.java, opened.intent).setup().get()
        val fragment = search.supportFragmentManager.fragments.single() as LocationSearchFragment
        // Waits until the view model holds curated data, so the list has its rows before it is
        // laid out.
        idleUntil { fragment.viewModel.curatedData.value != null }
        val list = search.requireViewById<RecyclerView>(R.id.location_search_addresses)
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        // Child 1 is the second served address, so the home's location becomes id 12 and the row
        // shows its alias "Work".
        list.getChildAt(1).performClick()

        shadowOf(home).receiveResult(opened.intent, shadowOf(search).resultCode, shadowOf(search).resultIntent)
        assertEquals(12, LocationKit.currentLocation!!.addressId)
        assertEquals("Work", row.text.toString())
    }

    @Test
    fun aLocationPickedInTheRowAsksTheHomeLayoutAgainWithItsCoordinates() {
        // The home layout is served from a resource file, so the refresh request that follows the
        // pick gets an answer.
        GenericListingStandIn.serve(AppLauncher.HOME_LAYOUT, Page(File("src/test/resources/examples/home_layout.json").readText()))
        GenericListingStandIn.serve("fetchUserAddresses", Page("""{"user": {"addresses": [{"id": 14, "alias": "Office",
            "display_address": "2 Hill Road", "latitude": 12.97, "longitude": 77.59}]}}"""))
        val (home, opened, search) = openSearch()
        val fragment = search.supportFragmentManager.fragments.single() as LocationSearchFragment
        idleUntil { fragment.viewModel.curatedData.value != null }
        val list = search.requireViewById<RecyclerView>(R.id.location_search_addresses)
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        // Child 0 is the only served address, id 14, with coordinates 12.97 and 77.59.
        list.getChildAt(0).performClick()

        shadowOf(home).receiveResult(opened, shadowOf(search).resultCode, shadowOf(search).resultIntent)
        assertEquals("Office", home.requireViewById<TextView>(R.id.home_location_title).text.toString())
        // idleUntil returns whether the condition held before it gave up, so assertTrue fails if
        // no home layout request with source "refresh" was sent.
        assertTrue(idleUntil { GenericListingStandIn.requests.any { it.path == AppLauncher.HOME_LAYOUT && it.params["source"] == "refresh" } })
        // The newest home layout request is the refresh one, whose params are checked.
        val sent = GenericListingStandIn.requests.last { it.path == AppLauncher.HOME_LAYOUT }
        // Its coordinates, and the permission state the app holds (not granted).
        assertEquals(listOf("12.97", "77.59", "-1"), listOf(sent.params["lat"], sent.params["lon"], sent.params["location_permission"]))
        home.finish()
    }
}
