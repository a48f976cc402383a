/*
 * Robolectric tests of GenericListingActivity, launched by GenericListingActivity.start with a
 * url, an "offer_id=4" parameter string, an "Offers" header and "Zomato" as its category.
 * GenericListingStandIn serves the answer set for each path and records every request, and
 * tearDown resets it. open() builds the activity from the intent that start() leaves on the
 * application. It then waits until a request has been made and the overlay's progress view is no
 * longer visible, so each test begins from a loaded or failed page. shownTexts() lays out the list
 * and reads each row's first child as a TextView.
 */
package com.zomato.android.zcommons.genericlisting.view

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.AppLauncher
import com.application.zomato.AppLauncher.Companion.idleUntil
import com.application.zomato.R
import com.zomato.android.zcommons.genericlisting.server.GenericListingStandIn
import com.zomato.android.zcommons.genericlisting.server.GenericListingStandIn.Answer
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.data.action.HeaderData
import com.zomato.ui.lib.data.action.OpenGenericListingPageAction
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class GenericListingActivityTest {

    /**
     * The timer's end_time is the current time plus 600_000 ms, ten minutes ahead, so it lies in
     * the future while the test runs. The second snippet's type is one the listing is expected not
     * to know.
     */
    private val page = """{"results": [
        {"layout_config": {"snippet_type": "timer_snippet_type_2"}, "snippet_data": {"title": {"text": "Offer ends in"}, "end_time": ${System.currentTimeMillis() + 600_000}}},
        {"layout_config": {"snippet_type": "not_a_listing_type"}, "snippet_data": {"title": {"text": "Unknown"}}}
    ]}"""

    @After
    fun tearDown() = GenericListingStandIn.reset()

    /** Opens the page that [url] loads the way an action does, and waits until it has loaded or failed. */
    private fun open(url: String): GenericListingActivity {
        val app = RuntimeEnvironment.getApplication()
        // The device is online (it reaches the stand-in server), so a failure is not a lost connection.
        AppLauncher.setOnline(true)
        GenericListingActivity.start(app, url, "offer_id=4", HeaderData(TextData("Offers")), null, null, "Zomato", null)
        // start() only records the intent on the application; the activity is built from that
        // intent here.
        val activity = Robolectric.buildActivity(GenericListingActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        // The wait's result is ignored, so a page that never loads surfaces in the caller's later
        // asserts.
        idleUntil { GenericListingStandIn.requests.isNotEmpty() && overlay(activity).requireViewById<View>(R.id.nitro_overlay_progress).visibility != View.VISIBLE }
        return activity
    }

    private fun overlay(activity: GenericListingActivity): View = activity.requireViewById(R.id.generic_listing_overlay)

    private fun shownTexts(activity: GenericListingActivity): List<String> {
        val rv = activity.requireViewById<RecyclerView>(R.id.generic_listing_rv)
        // Measuring and laying out at a fixed 1080 by 1920 makes the RecyclerView create its child
        // rows, which it has none of before layout.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1080, 1920)
        // Each row must hold a TextView as its first child; a row built otherwise fails the cast.
        return (0 until rv.childCount).map { ((rv.getChildAt(it) as ViewGroup).getChildAt(0) as TextView).text.toString() }
    }

    @Test
    fun aServedPageShowsItsSnippetsUnderTheHeader() {
        GenericListingStandIn.serve("v1/listing/offers", Answer.Page(page))
        val activity = open("v1/listing/offers")

        // The "offer_id=4" string passed to start() must arrive as exactly one parameter, offer_id
        // with the value 4.
        assertEquals("offer_id=4", GenericListingStandIn.requests.single().params.entries.single().let { "${it.key}=${it.value}" })
        assertEquals("Offers", activity.requireViewById<TextView>(R.id.generic_listing_title).text.toString())
        assertEquals(View.GONE, overlay(activity).visibility)
        // The snippet of a type that the listing does not know is left out.
        assertEquals(listOf("Offer ends in"), shownTexts(activity))
    }

    @Test
    fun aFailedLoadShowsTheErrorOverlayWhoseRetryLoadsAgain() {
        GenericListingStandIn.serve("v1/listing/offers", Answer.HttpError(500))
        val activity = open("v1/listing/offers")
        assertEquals(View.VISIBLE, overlay(activity).visibility)
        assertEquals("Something went wrong", overlay(activity).requireViewById<TextView>(R.id.nitro_overlay_message).text.toString())
        // The failed load leaves the list with no rows.
        assertEquals(emptyList<String>(), shownTexts(activity))

        // The path now answers with the page, so the retry tap below is expected to load it.
        GenericListingStandIn.serve("v1/listing/offers", Answer.Page(page))
        overlay(activity).requireViewById<View>(R.id.nitro_overlay_refresh).performClick()
        assertTrue(idleUntil { overlay(activity).visibility == View.GONE })
        // One request for the failed load and one for the retry.
        assertEquals(2, GenericListingStandIn.requests.size)
        assertEquals(listOf("Offer ends in"), shownTexts(activity))
    }

    @Test
    fun anOpenListingActionOpensThatPageAndOtherActionsGoToTheScreen() {
        GenericListingStandIn.serve("v1/listing/offers", Answer.Page(page))
        val activity = open("v1/listing/offers")
        // The activity holds one fragment, the GenericListingFragment, whose view model handles
        // the actions below.
        val viewModel = (activity.supportFragmentManager.fragments.single() as GenericListingFragment).viewModel!!

        viewModel.onActionClicked(ActionItemData("open_generic_listing_page",
            OpenGenericListingPageAction(ApiCallActionData("v1/listing/more"), HeaderData(TextData("More")))), null)
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(GenericListingActivity::class.java.name, next.component!!.className)
        // The new page gets the action's URL, while its category is the one passed to start() in
        // open().
        assertEquals("v1/listing/more", next.getStringExtra("url"))
        assertEquals("Zomato", next.getStringExtra("category"))

        val other = ActionItemData("deeplink", null)
        viewModel.onActionClicked(other, null)
        // An action the view model does not open itself is passed on unchanged through
        // actionLiveData as the same object, and no activity is started.
        assertSame(other, viewModel.actionLiveData.value)
        assertEquals(null, shadowOf(activity).nextStartedActivity)
    }
}
