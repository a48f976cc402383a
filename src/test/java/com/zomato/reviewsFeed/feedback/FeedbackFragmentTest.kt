/*
 * Tests the single FeedbackFragment of FeedbackActivity against FeedbackStandIn. Its pages map
 * supplies the reply for each source, and its requests and ratings record what the app sent. The
 * first test loads the page for source order, taps the fourth star, and checks haptic feedback,
 * the rating in the overlay LiveData and that submit turns on. The second submits that rating and
 * checks that the loader replaces the button until the reply arrives. It then empties pages, so a
 * further submit fails with an error toast.
 */
package com.zomato.reviewsFeed.feedback

import android.content.Intent
import android.view.View
import com.application.zomato.AppLauncher.Companion.idleUntil
import com.zomato.reviewsFeed.feedback.server.FeedbackStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class FeedbackFragmentTest {

    /**
     * Resets FeedbackStandIn after each test, so pages, requests and ratings start empty.
     */
    @After
    fun tearDown() = FeedbackStandIn.reset()

    @Test
    fun aRatingGivesHapticFeedbackSetsTheOverlayRatingAndTurnsSubmitOn() {
        FeedbackStandIn.start()
        // The reply for source order: its overlay_data becomes the overlay's map.
        FeedbackStandIn.pages["order"] = """{"overlay_data":{"title":"Thanks!"}}"""
        val intent = Intent(RuntimeEnvironment.getApplication(), FeedbackActivity::class.java).putExtra("source", "order")
        val activity = Robolectric.buildActivity(FeedbackActivity::class.java, intent).setup().get()
        val fragment = activity.supportFragmentManager.fragments.single() as FeedbackFragment
        val vm = fragment.viewModel!!
        // The page loads asynchronously, so the test waits until the overlay LiveData holds a
        // value.
        assertTrue(idleUntil { vm.overlayLiveData.value != null })
        // Only one request was made, and it carried the source extra as a parameter.
        assertEquals("order", FeedbackStandIn.requests.single().params["source"])
        // Submit stays disabled until a star is picked.
        assertFalse(fragment.submitButton.isEnabled)

        // Child 3 is the fourth star, which is why the expected rating is 4.
        fragment.overlayRatingbar.getChildAt(3).performClick()
        assertEquals(1, shadowOf(fragment.overlayRatingbar).lastHapticFeedbackPerformed())
        // The tap updates the existing overlay value: the rating is set and the loaded overlayData
        // is kept.
        assertEquals(4, vm.overlayLiveData.value!!.rating)
        assertEquals(mapOf("title" to "Thanks!"), vm.overlayLiveData.value!!.overlayData)
        assertTrue(fragment.submitButton.isEnabled)
    }

    @Test
    fun aSubmittedRatingReachesTheServerWhichAnswersThePageToShowNext() {
        FeedbackStandIn.start()
        FeedbackStandIn.pages["order"] = """{"overlay_data":{"title":"Thanks!"}}"""
        val intent = Intent(RuntimeEnvironment.getApplication(), FeedbackActivity::class.java).putExtra("source", "order")
        val fragment = Robolectric.buildActivity(FeedbackActivity::class.java, intent).setup().get().supportFragmentManager.fragments.single() as FeedbackFragment
        val vm = fragment.viewModel!!
        assertTrue(idleUntil { vm.overlayLiveData.value != null })

        fragment.overlayRatingbar.getChildAt(3).performClick()
        // Submitting the rating of 4 chosen just before.
        fragment.submitButton.performClick()
        // Right after the tap, the inner button is invisible while loading.
        assertEquals(View.INVISIBLE, fragment.submitButton.button.visibility)
        // The answer (the page to show next) takes the loader away.
        assertTrue(idleUntil { fragment.submitButton.button.visibility == View.VISIBLE })
        // The server stored rating 4 under source order, and no error was posted.
        assertEquals(mapOf("order" to 4), FeedbackStandIn.ratings)
        assertEquals(null, vm.errorLiveData.value)

        // A submit that fails takes the loader away too and says why.
        FeedbackStandIn.pages.clear()
        fragment.submitButton.performClick()
        // The failed submit posts to errorLiveData, and the toast text includes 404.
        assertTrue(idleUntil { vm.errorLiveData.value != null })
        assertEquals(View.VISIBLE, fragment.submitButton.button.visibility)
        assertTrue(ShadowToast.getTextOfLatestToast().contains("404"))
    }
}
