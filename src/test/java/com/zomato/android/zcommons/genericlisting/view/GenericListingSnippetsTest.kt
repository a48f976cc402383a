/*
 * Checks, under Robolectric, that a served listing page shows each snippet type through its own
 * view class, and that two of those views send their network calls when clicked. openExamplePage
 * registers the example JSON with GenericListingStandIn for the listing path and starts
 * GenericListingActivity as the app would. It then builds the started intent into a live activity,
 * waits for the adapter to fill, and lays the list out by hand so the RecyclerView attaches its
 * rows. Served answers and recorded requests are held in GenericListingStandIn, so tearDown resets
 * it after each test.
 */
package com.zomato.android.zcommons.genericlisting.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.AppLauncher.Companion.idleUntil
import com.application.zomato.R
import com.calvizo.calvizoCommonsKit.ui.snippets.cancelOrderTimer.CancelOrderTimerView
import com.zomato.android.zcommons.genericlisting.server.GenericListingStandIn
import com.zomato.android.zcommons.genericlisting.server.GenericListingStandIn.Answer
import com.zomato.ui.lib.organisms.snippets.toggle.ToggleVoteSnippet
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * A listing page that the server returns with the UI kit's snippet types (the README's example page)
 * shows each through its renderer.
 */
@RunWith(RobolectricTestRunner::class)
class GenericListingSnippetsTest {

    @After
    fun tearDown() = GenericListingStandIn.reset()

    /** Opens the README's example page (served) as an open-listing action does; its rows once laid out. */
    private fun openExamplePage(): List<View> {
        GenericListingStandIn.serve("v1/listing/order", Answer.Page(javaClass.getResource("/examples/snippet_listing.json")!!.readText()))
        val app = RuntimeEnvironment.getApplication()
        // The next line picks this intent up through nextStartedActivity, so the screen is built
        // from whatever extras start put on it.
        GenericListingActivity.start(app, "v1/listing/order", null, null, null, null, "Zomato", null)
        val activity = Robolectric.buildActivity(GenericListingActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val rv = activity.requireViewById<RecyclerView>(R.id.generic_listing_rv)
        // Rows exist only once the listing call has returned and the adapter has items, so the
        // test idles until then.
        idleUntil { rv.adapter!!.itemCount > 0 }
        // Measuring and laying out at 1080 by 20000 pixels gives the list enough height to attach
        // every row as a child. With a screen-sized height only the visible rows would exist, and
        // fewer than seven would come back.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1080, 20000)
        // Only attached children are returned, top to bottom in adapter order, and the tests index
        // them by position: 0 is the timer view and 2 the vote snippet.
        return (0 until rv.childCount).map { rv.getChildAt(it) }
    }

    @Test
    fun eachSnippetTypeOfAServedPageShowsThroughItsRenderer() {
        // The expected list fixes both the order of the page's items and the view class each
        // snippet type maps to. A changed renderer or a reordered page fails here.
        assertEquals(listOf("CancelOrderTimerView", "FaqCardView", "ToggleVoteSnippet", "TooltipType4Snippet", "TransactionTabsView",
            "OrderHistorySnippetType2", "ZV3ImageTextSnippetType34"), openExamplePage().map { it.javaClass.simpleName })
    }

    @Test
    fun theVoteAndTheCancelTimersButtonSendTheirCalls() {
        val rows = openExamplePage()
        // Answers for the two click targets are registered after the page has loaded and before
        // either click.
        GenericListingStandIn.serve("v1/listing/vote", Answer.Page("""{"status": "success"}"""))
        GenericListingStandIn.serve("v1/order/cancel", Answer.Page("""{"status": "success"}"""))

        (rows[2] as ToggleVoteSnippet).requireViewById<View>(R.id.left_button).performClick()
        (rows[0] as CancelOrderTimerView).binding.button.performClick()
        // Three requests are expected: the page load plus one from each click.
        assertTrue(idleUntil { GenericListingStandIn.requests.size == 3 })
        // drop(1) skips the page load. The two calls are compared as a set because they may arrive
        // in either order.
        assertEquals(setOf("v1/listing/vote" to mapOf("vote" to "helpful"), "v1/order/cancel" to mapOf("order_id" to "7")),
            GenericListingStandIn.requests.drop(1).map { it.path to it.params }.toSet())
    }
}
