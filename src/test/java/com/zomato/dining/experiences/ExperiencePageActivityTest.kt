/*
 * Robolectric tests of ExperiencePageActivity. open() launches it with an ExperiencePageInitModel
 * holding event_id 9 and returns its only ExperiencePageFragment. The fragment fetches
 * fetchExperiencePage from whatever GenericListingStandIn serves. The tests read the fragment's
 * binding to check the bottom bar, shimmer and overlay for three answers: a page with a button, an
 * empty page, and an answer that is not JSON.
 */
package com.zomato.dining.experiences

import android.content.Intent
import android.view.View
import com.application.zomato.AppLauncher.Companion.idleUntil
import com.application.zomato.R
import com.zomato.android.zcommons.genericlisting.server.GenericListingStandIn
import com.zomato.android.zcommons.genericlisting.server.GenericListingStandIn.Answer.Page
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ExperiencePageActivityTest {

    @After
    fun tearDown() = GenericListingStandIn.reset()

    private fun open(): ExperiencePageFragment {
        val intent = Intent(RuntimeEnvironment.getApplication(), ExperiencePageActivity::class.java)
            .putExtra("init_model", ExperiencePageInitModel(hashMapOf("event_id" to "9")))
        val activity = Robolectric.buildActivity(ExperiencePageActivity::class.java, intent).setup().get()
        // single() fails unless exactly one ExperiencePageFragment was added.
        return activity.supportFragmentManager.fragments.filterIsInstance<ExperiencePageFragment>().single()
    }

    @Test
    fun thePageShowsItsBottomBarWhoseTapRunsItsActionAndTheCloseButtonClosesIt() {
        GenericListingStandIn.serve("fetchExperiencePage", Page("""{"bottom_container":{"button1":{"text":"Book",
            "click_action":{"type":"deeplink","data":{"url":"https://example.com/book"}}}}}"""))
        val fragment = open()
        val binding = fragment.binding
        // The wait's result is not asserted; the assertions after it fail instead if the bar never
        // shows.
        idleUntil { binding.bottomContainerLayout.visibility == View.VISIBLE }
        // The init model's map is sent unchanged as the request parameters.
        assertEquals(mapOf("event_id" to "9"), GenericListingStandIn.requests.single().params)
        assertEquals(View.GONE, binding.shimmerView.visibility)
        assertEquals("Book", binding.bottomButton.text.toString())

        binding.bottomButton.performClick()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // A deeplink click_action starts an activity whose data is the action's url.
        assertEquals("https://example.com/book", app.nextStartedActivity?.dataString)

        binding.headerIcons.closeButton.performClick()
        assertTrue(fragment.requireActivity().isFinishing)
    }

    @Test
    fun aPageWithoutBottomBarHidesItAndAFailureShowsTheError() {
        GenericListingStandIn.serve("fetchExperiencePage", Page("{}"))
        val binding = open().binding
        idleUntil { binding.overlay.data.overlayType == 0 }
        assertEquals(View.GONE, binding.bottomContainerLayout.visibility)
        assertEquals(View.GONE, binding.shimmerView.visibility)

        // "<html>" cannot be parsed as the page, and open() builds a fresh activity and fragment
        // for this second answer.
        GenericListingStandIn.serve("fetchExperiencePage", Page("<html>"))
        val failed = open().binding
        idleUntil { failed.overlay.data.overlayType == 1 }
        assertEquals(View.VISIBLE, failed.overlay.requireViewById<View>(R.id.nitro_overlay_refresh).visibility)
    }
}
