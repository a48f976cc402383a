/*
 * Opens CrystalActivityV2 for order 7 under Robolectric, with CrystalStandIn answering, and checks
 * what each CrystalFragmentV3 observer does with its part of the order. The parts covered are the
 * timeline, items, failure overlay, header, masthead and scratch card target, delivery background
 * bounds, the order-for-someone action and the header pill. showOrder stores the order JSON, opens
 * the screen, waits for the header title, drains the main looper and returns the single fragment.
 * open keeps each controller in screens so tearDown can stop and destroy it before CrystalStandIn
 * is reset. Each test's JSON carries only the fields its observer needs, plus the header title
 * that showOrder waits for.
 */
package com.zomato.crystal.v3.views

import android.content.Intent
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.AppLauncher
import com.application.zomato.AppLauncher.Companion.idleUntil
import com.library.zomato.ordering.orderForSomeOne.view.OrderForSomeOneActivity
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.zomato.android.zcommons.referralScratchCard.view.DetailedScratchCardActivityV2
import com.zomato.crystal.server.CrystalStandIn
import com.zomato.crystal.v3.viewmodel.CrystalFragmentV3VMImpl
import com.zomato.crystal.view.CrystalActivityV2
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.lib.utils.CurrentStatusBar
import java.util.concurrent.TimeUnit.SECONDS
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class CrystalFragmentV3ObserversTest {

    @Before
    fun setUp() {
        // Every test has CrystalStandIn running and the app online before any screen is built.
        CrystalStandIn.start()
        AppLauncher.setOnline(true)
    }

    /** The screens a test opens, closed after it so that none of them hears another test's refresh events. */
    private val screens = mutableListOf<ActivityController<CrystalActivityV2>>()

    @After
    fun tearDown() {
        screens.forEach { it.pause().stop().destroy() }
        CrystalStandIn.reset()
    }

    private fun open(intent: Intent) = Robolectric.buildActivity(CrystalActivityV2::class.java, intent).setup().also { screens += it }.get()

    private fun showOrder(json: String): CrystalFragmentV3 {
        CrystalStandIn.orders["7"] = json
        val intent = Intent(RuntimeEnvironment.getApplication(), CrystalActivityV2::class.java).putExtra(CrystalActivityV2.TAB_ID, "7")
        val activity = open(intent)
        // The header title is the sign that the order has been bound, so every order passed here
        // must carry it.
        assertTrue(idleUntil { AppLauncher.describeScreen(activity).contains("Order from Cafe 7") })
        ShadowLooper.idleMainLooper()
        // single() also checks that the activity holds exactly one fragment.
        return activity.supportFragmentManager.fragments.single() as CrystalFragmentV3
    }

    @Test
    fun theTimelineShowsTheOrdersStatusStepsWithTheKitsRows() {
        val fragment = showOrder("""{"order_details": {"tab_id": "7"}, "header_data": {"title": {"text": "Order from Cafe 7"}},
            "timeline_data": {"order_status_timeline_data": [
              {"layout_config": {"snippet_type": "v3_image_text_snippet_type34"}, "snippet_data": {"title": {"text": "Order placed"}}},
              {"layout_config": {"snippet_type": "timer_snippet_type_2"}, "snippet_data": {"title": {"text": "Arriving in"}}}]}}""")
        val timeline = fragment.requireView().findViewById<RecyclerView>(R.id.timeline_recycler_view)
        // Two children means both timeline entries were bound as rows.
        assertTrue(idleUntil { timeline.childCount == 2 })
        // The screen description after the timeline's id covers its rows, and each title appears
        // there in quotes.
        val rows = AppLauncher.describeScreen(fragment.requireActivity()).substringAfter("#timeline_recycler_view")
        assertTrue(rows.contains("\"Order placed\"") && rows.contains("\"Arriving in\""))
    }

    @Test
    fun anOrderWithItemsAndNoTopImageShowsItsItemsAndHidesTheTopAnimation() {
        val fragment = showOrder("""{"order_details": {"tab_id": "7"}, "header_data": {"title": {"text": "Order from Cafe 7"}},
            "items": [{"layout_config": {"snippet_type": "v3_image_text_snippet_type34"}, "snippet_data": {"title": {"text": "2 x Dal"}}}]}""")
        assertTrue(idleUntil { AppLauncher.describeScreen(fragment.requireActivity()).contains("2 x Dal") })
        // No top image was sent, so the top animation view must be GONE.
        assertEquals(View.GONE, fragment.lottieView!!.visibility)
    }

    @Test
    fun anOrderTheServerDoesNotAnswerShowsTheFailureViewWhoseRetryFetchesItAgain() {
        // No order is stored for 7 yet, so the first fetch fails and the overlay's retry button
        // shows.
        val intent = Intent(RuntimeEnvironment.getApplication(), CrystalActivityV2::class.java).putExtra(CrystalActivityV2.TAB_ID, "7")
        val activity = open(intent)
        // Looks up nitro_overlay_refresh inside parent_overlay, so this overlay's own retry button
        // is the one clicked.
        val retry = activity.findViewById<View>(R.id.parent_overlay).findViewById<View>(R.id.nitro_overlay_refresh)
        assertTrue(idleUntil { retry.isShown })

        // The order is stored only now, so the retry's fetch succeeds.
        CrystalStandIn.orders["7"] = """{"order_details": {"tab_id": "7"}, "header_data": {"title": {"text": "Order from Cafe 7"}}}"""
        retry.performClick()
        assertTrue(idleUntil { AppLauncher.describeScreen(activity).contains("Order from Cafe 7") })
        // After the successful fetch the overlay is GONE.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.parent_overlay).visibility)
    }

    @Test
    fun theHeaderShowsItsDataAndAChangeOfTheLiveConnectionFetchesTheOrderAgain() {
        val fragment = showOrder("""{"order_details": {"tab_id": "7"}, "header_data": {"title": {"text": "Order from Cafe 7"}},
            "header_view_data": {"title": {"text": "Arriving in 12 min"}}}""")
        assertTrue(AppLauncher.describeScreen(fragment.requireActivity()).contains("Arriving in 12 min"))

        val before = CrystalStandIn.requests.size
        (fragment.viewModel as CrystalFragmentV3VMImpl).isMqttConnected.value = false
        assertTrue(idleUntil { CrystalStandIn.requests.size > before })
    }

    @Test
    fun aMastheadTapMovesTheSheetAndAScratchCardIsAimedAtTheHeader() {
        val fragment = showOrder("""{"order_details": {"tab_id": "7"}, "header_data": {"title": {"text": "Order from Cafe 7"}},
            "header_view_data": {"title": {"text": "Arriving"}}, "map_data": {}}""")
        val viewModel = fragment.viewModel as CrystalFragmentV3VMImpl
        // A bare ACTION_UP at 0,0 serves as the tap.
        val tap = MotionEvent.obtain(0L, 0L, MotionEvent.ACTION_UP, 0f, 0f, 0)

        // The order's map opened the masthead: a tap closes it and the sheet opens fully 205 ms later.
        viewModel.onMastheadTap(tap)
        // One second of idling covers the 205 ms wait before the sheet expands.
        ShadowLooper.idleMainLooper(1, SECONDS)
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, fragment.bottomSheetBehavior?.state)

        // With the header shown, the card's target is the header's top, not the given y.
        viewModel.scratchCardTargetLiveData.value = Pair(40f, 900f)
        // The target is read from the static field on DetailedScratchCardActivityV2 that the
        // observer sets.
        val target = DetailedScratchCardActivityV2.dismissAnimationData!!
        assertEquals(40f, target.finalXCoordinate)
        assertEquals(fragment.headerView!!.y, target.finalYCoordinate)
    }

    @Test
    fun aDeliveryBackgroundInPlaceOfTheMapIsLaidOutAndPlacesTheHeaderBelowTheToolbar() {
        val fragment = showOrder("""{"order_details": {"tab_id": "7"}, "header_data": {"title": {"text": "Order from Cafe 7"}},
            "header_view_data": {"title": {"text": "Arriving"}}, "delivery_bg_data": {"anchor_height": 0.25}}""")
        // Lets posted and delayed layout work run before anything is measured.
        ShadowLooper.idleMainLooper(1, SECONDS)
        // topInset may be null, in which case it counts as 0.
        val inset = fragment.topInset ?: 0
        // top is the toolbar height minus the inset, so top + inset below is the toolbar's full
        // measured height.
        val top = fragment.toolbar!!.measuredHeight - inset
        val screen = AtomicViewUtils.getScreenHeight()
        val headerHeight = AtomicViewUtils.getToolbarHeight(fragment.requireContext(), fragment.toolbar!!, 0)
        // The header is shifted down by the toolbar height minus the inset.
        assertEquals((headerHeight - inset).toFloat(), fragment.headerView!!.translationY)
        val bounds = (fragment.viewModel as CrystalFragmentV3VMImpl).deliveryBgBoundsLiveData.value
        // The bounds pair is the top edge and a height of anchor_height times the space below the
        // toolbar. For example, a 2000 px screen with a 200 px toolbar and no inset gives (2000 -
        // 200) * 0.25 = 450.
        assertEquals(Pair(top + inset, ((screen - top - inset) * 0.25).toInt()), bounds)
    }

    @Test
    fun theOrderForSomeoneElseActionOpensItsPageWithTheContactChosenBefore() {
        val fragment = showOrder("""{"order_details": {"tab_id": "7"}, "header_data": {"title": {"text": "Order from Cafe 7"}}}""")
        // The contact id is put into the arguments after the screen is shown, so it only reaches
        // the started page if the action reads the arguments at click time.
        fragment.requireArguments().putString("contact_id", "c9")
        // Clears the activities started while opening, so nextStartedActivity returns the one the
        // action starts.
        shadowOf(fragment.requireActivity()).clearNextStartedActivities()
        (fragment.viewModel as CrystalFragmentV3VMImpl).handleActionItemData(ActionItemData("open_ofse"), null, null, null)
        val opened = shadowOf(fragment.requireActivity()).nextStartedActivity
        assertEquals(OrderForSomeOneActivity::class.java.name, opened.component!!.className)
        // The contact id is carried from the fragment's arguments into the started intent.
        assertEquals("c9", opened.getStringExtra("contact_id"))
    }

    @Test
    fun theHeaderObserverShowsThePillAndLightStatusBarAndItsRefreshButtonFetchesTheOrderAgain() {
        val fragment = showOrder("""{"order_details": {"tab_id": "7"}, "header_data": {"title": {"text": "Order from Cafe 7"},
            "is_status_bar_text_light": true, "refresh_button": {"delay": 0},
            "header_pill": {"state": "a", "left_data": {"title": {"text": "OTP 1234"}}, "right_data": {"title": {"text": "Pay 90"}}}}}""")
        // A header_pill with both left and right data shows the pill container and separator and
        // hides the third subtitle.
        assertEquals(View.VISIBLE, fragment.pillContainer!!.visibility)
        assertEquals(View.GONE, fragment.subtitle3View!!.visibility)
        assertEquals("OTP 1234", fragment.leftPillTitle!!.text.toString())
        assertEquals(View.VISIBLE, fragment.pillSeparator!!.visibility)
        // With is_status_bar_text_light true, the expected style is CurrentStatusBar.DARK.
        assertEquals(CurrentStatusBar.DARK, fragment.statusBarStyle)

        val before = CrystalStandIn.requests.size
        // Clicking the header's refresh button, whose delay is 0, sends a new order request.
        fragment.refreshButtonContainer!!.performClick()
        assertTrue(idleUntil { CrystalStandIn.requests.size > before })
    }
}
