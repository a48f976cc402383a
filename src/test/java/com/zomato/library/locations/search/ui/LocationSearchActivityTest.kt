/*
 * Tests the saved-address list of LocationSearchFragment inside LocationSearchActivity against
 * fetchUserAddresses answers served through GenericListingStandIn. The answer's
 * no_of_addr_shown_initially sets how many addresses show before a row that expands the rest, and
 * 2 is used when it is absent. Both that count and the pinned address config are cached in
 * BasePreferencesManager. Further tests cover an answer without addresses, a failed load with
 * retry, and the half-second keyboard close after the confirm page is dismissed.
 */
package com.zomato.library.locations.search.ui

import android.app.Activity
import android.content.Context
import android.os.Looper
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.AppLauncher
import com.application.zomato.AppLauncher.Companion.idleUntil
import com.application.zomato.R
import com.zomato.android.zcommons.genericlisting.server.GenericListingStandIn
import com.zomato.android.zcommons.genericlisting.server.GenericListingStandIn.Answer.Page
import com.zomato.android.zcommons.nocontentview.NoContentView
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.library.locations.address.v2.AddressResultModel
import com.zomato.library.locations.address.v2.views.ConfirmLocationFragment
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
class LocationSearchActivityTest {

    /**
     * Served answers and recorded requests are shared state, so they are reset after each test.
     */
    @After
    fun tearDown() = GenericListingStandIn.reset()

    /**
     * RecyclerView attaches children only after measure and layout, so a 1000 by 2000 pass is
     * forced first. The visible rows' text1 values are then read in order.
     */
    private fun rows(list: RecyclerView): List<String> {
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        return (0 until list.childCount).map { list.getChildAt(it).requireViewById<TextView>(android.R.id.text1).text.toString() }
    }

    @Test
    fun theSavedAddressesLoadFromTheServerAndAPickSetsTheLocation() {
        GenericListingStandIn.serve("fetchUserAddresses", Page("""{"user": {"addresses": [{"id": 11, "alias": "Home"}, {"id": 12, "alias": "Work"},
            {"id": 13, "alias": "Gym"}], "preferred_locations": [{"address_id": 11}],
            "pinned_address_config": {"max_pinned_addresses": 1}, "no_of_addr_shown_initially": 1}}"""))
        val activity = AppLauncher.startScreen(LocationSearchActivity::class.java.name)
        val fragment = (activity as LocationSearchActivity).supportFragmentManager.fragments.single() as LocationSearchFragment
        val list = activity.requireViewById<RecyclerView>(R.id.location_search_addresses)
        // The count is cached on the server thread after the list is posted.
        idleUntil { fragment.viewModel.curatedData.value != null && BasePreferencesManager.getInt("CACHED_USER_INITIAL_DISPLAY_COUNT", 0) != 0 }

        // The server's count (1) replaces the default 2: one address shows, the rest behind a row.
        assertEquals(listOf("Home", "More saved addresses (2)"), rows(list))
        // Only address 11 appears in preferred_locations, so it is the single preferred location.
        assertEquals(11, fragment.viewModel.preferredLocations.value!!.single().addressId)
        assertEquals(1, BasePreferencesManager.getInt("CACHED_USER_INITIAL_DISPLAY_COUNT", 0))
        // The pinned config is cached as compact JSON text.
        assertEquals("""{"max_pinned_addresses":1}""", BasePreferencesManager.getString("CACHED_PINNED_ADDRESSES_CONFIG", null))

        // Row 1 is the collapsed More row, and tapping it expands the list to all three addresses.
        list.getChildAt(1).performClick()
        idleUntil { rows(list).size == 3 }
        assertEquals(listOf("Home", "Work", "Gym"), rows(list))

        // After expansion, row 1 is Work with id 12. Tapping it finishes with RESULT_OK and that
        // address.
        list.getChildAt(1).performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val result = shadowOf(activity).resultIntent.getSerializableExtra(LocationSearchActivity.EXTRA_RESULT) as AddressResultModel
        assertEquals(12, result.zomatoLocation!!.addressId)
    }

    @Test
    fun anAnswerWithoutAddressesShowsTheHeldListAgain() {
        GenericListingStandIn.serve("fetchUserAddresses", Page("""{"user": {"addresses": [{"id": 11, "alias": "Home"}],
            "pinned_address_config": {"max_pinned_addresses": 1}}}"""))
        val activity = AppLauncher.startScreen(LocationSearchActivity::class.java.name) as LocationSearchActivity
        val model = (activity.supportFragmentManager.fragments.single() as LocationSearchFragment).viewModel
        idleUntil { model.curatedData.value != null && BasePreferencesManager.getInt("CACHED_USER_INITIAL_DISPLAY_COUNT", 0) != 0 }
        // No count from the server: the default 2 is kept and cached.
        assertEquals(2, BasePreferencesManager.getInt("CACHED_USER_INITIAL_DISPLAY_COUNT", 0))

        GenericListingStandIn.serve("fetchUserAddresses", Page("""{"user": {}}"""))
        // The old value is kept so the identity check in the wait ends on any newly posted value,
        // even one equal in content.
        val before = model.curatedData.value
        model.fetchUserAddresses()
        idleUntil { model.curatedData.value !== before }
        assertEquals(listOf("Home"), rows(activity.requireViewById(R.id.location_search_addresses)))
        // An answer without pinned_address_config caches the text null and clears the live value.
        // The list falls back to the Home row from the first answer.
        assertEquals("null", BasePreferencesManager.getString("CACHED_PINNED_ADDRESSES_CONFIG", ""))
        assertEquals(null, model.pinnedAddressConfig.value)
    }

    @Test
    fun aFailedAddressListShowsTheErrorWhoseRetryLoadsTheList() {
        GenericListingStandIn.serve("fetchUserAddresses", GenericListingStandIn.Answer.HttpError(500))
        val activity = AppLauncher.startScreen(LocationSearchActivity::class.java.name)
        val error = activity.requireViewById<NoContentView>(R.id.location_search_error)
        // idleUntil's result is asserted so that a timeout fails here rather than at a later
        // check.
        assertTrue(idleUntil { error.isShown })

        GenericListingStandIn.serve("fetchUserAddresses", Page("""{"user": {"addresses": [{"id": 11, "alias": "Home"}]}}"""))
        (0 until error.childCount).map { error.getChildAt(it) }.filterIsInstance<Button>().single().performClick()
        val list = activity.requireViewById<RecyclerView>(R.id.location_search_addresses)
        assertTrue(idleUntil { !error.isShown && rows(list) == listOf("Home") })
        // Exactly two fetches were sent: the failed one and the retry.
        assertEquals(2, GenericListingStandIn.requests.count { it.path == "fetchUserAddresses" })
        activity.finish()
    }

    @Test
    fun aDismissedConfirmPageTakesTheSearchBackAndClosesTheKeyboardHalfASecondLater() {
        val activity = AppLauncher.startScreen(LocationSearchActivity::class.java.name) as LocationSearchActivity
        // Flow 3 is opened without a location.
        activity.openConfirmLocation(ConfirmLocationFragment.InitModel(flowType = 3))
        val confirm = activity.supportFragmentManager.fragments.single() as ConfirmLocationFragment
        val footer = activity.requireViewById<Button>(R.id.confirm_location_footer)
        val keyboard = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        keyboard.showSoftInput(footer, 0)

        // Posting any value to dismissEvent, null included, is enough to start the dismissal.
        confirm.repo.dismissEvent.value = null
        // Back reaches the confirm page, which (flow 3, no prompt) ends the search.
        assertTrue(activity.isFinishing)
        // At 499 ms the keyboard is still up. One more millisecond reaches the 500 ms delay and
        // hides it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(499))
        assertTrue(shadowOf(keyboard).isSoftInputVisible)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1))
        assertFalse(shadowOf(keyboard).isSoftInputVisible)
    }
}
