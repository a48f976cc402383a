/*
 * Covers the home screen's shell. This includes the bottom bar titles and pager, and tab switches
 * from bottom bar taps. It also covers the side drawer and its server-built list, and loading
 * whatever layout the listing server answers. The single failure view and its retry are checked
 * too, as are actions set on clickActionLiveData. Each test launches through AppLauncher, reads
 * views from the binding, and idles the main looper wherever work is posted. The listing server's
 * answers are reset after each test, so one test's layout or error does not reach the next.
 */
package com.application.zomato.tabbed.home

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.AppLauncher
import com.application.zomato.R
import com.zomato.android.zcommons.genericlisting.server.GenericListingStandIn
import java.io.File
import org.junit.After
import com.zomato.commons.network.Resource
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.data.action.DeeplinkActionData
import com.zomato.library.locations.search.ui.LocationSearchActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HomeActivityTest {

    @After
    fun tearDown() = GenericListingStandIn.reset()

    @Test
    fun opensWithItsTabsAndBottomBarAndBottomBarTapsSwitchTheTab() {
        val activity = AppLauncher.startScreen("") as HomeActivity
        val binding = activity.getHomeBinding()
        val menu = binding.bottomNavigation.menu
        // Three items in the default layout's tab order, and the pager holds one page per item.
        assertEquals(listOf("Delivery", "Dining", "Profile"), (0 until menu.size()).map { menu.getItem(it).title.toString() })
        assertEquals(3, binding.viewPager.adapter!!.count)
        assertEquals(0, binding.viewPager.currentItem)

        // A tab's item in the bottom bar shows that tab.
        binding.bottomNavigation.requireViewById<View>(R.id.home_tab_1).performClick()
        assertEquals(1, binding.viewPager.currentItem)

        // The bottom bar's trailing image carries an action that opens the profile tab; it is
        // posted, so it lands once the main thread runs.
        binding.bottomBarTrailingImage.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2, binding.viewPager.currentItem)
        assertEquals(R.id.home_tab_2, binding.bottomNavigation.selectedItemId)
        assertEquals(View.GONE, activity.requireViewById<View>(R.id.overlayContainer).visibility)
    }

    @Test
    fun theMenuButtonOpensTheSideDrawerWithTheLayoutsDrawerDataAndItsServerBuiltList() {
        val activity = AppLauncher.startScreen("") as HomeActivity
        val binding = activity.getHomeBinding()
        // Checked first so the later assertion proves that the menu click is what opened the
        // drawer.
        assertFalse(binding.root.isDrawerOpen(GravityCompat.START))
        binding.homeMenu.performClick()
        // The drawer slides open over the next frames; the host draws none, so the frames' scroll
        // steps are run here.
        repeat(60) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            // Each step advances the drawer's settling scroll by one 16 ms frame; 60 steps cover
            // about 960 ms.
            binding.root.computeScroll()
        }
        assertTrue(binding.root.isDrawerOpen(GravityCompat.START))
        val drawer = binding.homeDrawer
        assertEquals("Hello", drawer.requireViewById<TextView>(R.id.drawer_header_title).text.toString())
        // Five rows in the drawer's fixed menu.
        assertEquals(5, drawer.requireViewById<LinearLayout>(R.id.drawer_menu).childCount)

        // The server-built list (the layout's dynamic_drawer): its section's title and row; the row runs its action.
        val list = drawer.requireViewById<RecyclerView>(R.id.drawer_list)
        // The host lays out nothing, so the list is measured and laid out at 1000 by 2000 px to
        // create its rows.
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        // Joins the text of every TextView under a view, depth first, so each row reduces to one
        // string.
        fun texts(view: View): String = if (view is ViewGroup) (0 until view.childCount).joinToString("") { texts(view.getChildAt(it)) } else (view as? TextView)?.text?.toString().orEmpty()
        assertEquals(listOf("More", "Scan a QR code", "Change location"), (0 until list.childCount).map { texts(list.getChildAt(it)) })
        // Child 1 is the "Scan a QR code" row.
        list.getChildAt(1).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("zomato://qrscanner", shadowOf(activity).nextStartedActivity.dataString)
    }

    @Test
    fun theDrawersChangeLocationRowOpensTheLocationRowsSearch() {
        val activity = AppLauncher.startScreen("") as HomeActivity
        val list = activity.getHomeBinding().homeDrawer.requireViewById<RecyclerView>(R.id.drawer_list)
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        // Child 2 is the "Change location" row. It starts the search for a result, so the
        // for-result queue is read.
        list.getChildAt(2).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val opened = shadowOf(activity).nextStartedActivityForResult
        assertEquals(LocationSearchActivity::class.java.name, opened.intent.component!!.className)
    }

    @Test
    fun theHomeShowsTheLayoutThatTheServerAnswersForItsRequest() {
        // A one-tab layout replaces the default three, so the bottom bar must show only its title.
        GenericListingStandIn.serve(AppLauncher.HOME_LAYOUT, GenericListingStandIn.Answer.Page(
            """{"tabs":[{"id":"dining","title":"Going out","subtabs":[{"id":"dining_out","title":"Dining out","page_type":"dining"}]}]}"""
        ))
        val activity = AppLauncher.startScreen("") as HomeActivity
        val menu = activity.getHomeBinding().bottomNavigation.menu
        assertEquals(listOf("Going out"), (0 until menu.size()).map { menu.getItem(it).title.toString() })
        // Takes the last request to the home layout path and checks its source and
        // location_permission parameters.
        val request = GenericListingStandIn.requests.last { it.path == AppLauncher.HOME_LAYOUT }
        assertEquals("load", request.params["source"])
        assertTrue(request.params.containsKey("location_permission"))
    }

    @Test
    fun aFailedHomeLoadShowsOneFailureViewWhoseRetryLoadsTheHome() {
        // A 500 answer leaves the tabs LiveData in ERROR.
        GenericListingStandIn.serve(AppLauncher.HOME_LAYOUT, GenericListingStandIn.Answer.HttpError(500))
        val activity = AppLauncher.startScreen("") as HomeActivity
        val binding = activity.getHomeBinding()
        assertEquals(Resource.Status.ERROR, activity.getHomeViewModel().tabsLiveData.value!!.status)
        // One failure view: the nitro overlay in the overlay container, with one retry.
        val screen = AppLauncher.describeScreen(activity)
        // Counts matches in the screen dump: split yields one more piece than there are matches of
        // the refresh id.
        assertEquals(1, screen.split("#nitro_overlay_refresh").size - 1)
        assertTrue(binding.overlayContainer.isShown && binding.nitroOverlay.isShown)

        // Swaps in the example layout before tapping retry, so the retry's request succeeds.
        GenericListingStandIn.serve(AppLauncher.HOME_LAYOUT, GenericListingStandIn.Answer.Page(File("src/test/resources/examples/home_layout.json").readText()))
        binding.nitroOverlay.requireViewById<View>(R.id.nitro_overlay_refresh).performClick()
        // Polls, since the reload finishes asynchronously.
        assertTrue(AppLauncher.idleUntil { activity.getHomeViewModel().tabsLiveData.value!!.status == Resource.Status.SUCCESS })
        assertEquals(View.GONE, binding.loadingContainer.visibility)
        assertEquals(3, binding.viewPager.adapter!!.count)
    }

    @Test
    fun anActionOfTheHomesOwnViewsIsResolved() {
        val activity = AppLauncher.startScreen("") as HomeActivity
        // Setting a value on the main thread delivers it to active observers at once, so the
        // deeplink activity has started by the next line.
        activity.getHomeViewModel().clickActionLiveData.value = ActionItemData("deeplink", DeeplinkActionData("zomato://aboutus"))
        assertEquals("zomato://aboutus", shadowOf(activity).nextStartedActivity.dataString)
    }
}
