/*
 * Checks with Robolectric that CallbackObserverDispatcher, built with the profile page and 8,
 * starts the restaurant picker set to the review target when it receives Unit. LocalApiServer
 * answers the profile request first so that the profile screen can open with its fragment.
 */
package com.application.zomato.bookmarks.views.actionsheets

import androidx.fragment.app.FragmentActivity
import com.application.zomato.AppLauncher
import com.application.zomato.user.profile.views.ProfileFragment
import com.library.zomato.commonskit.localserver.LocalApiServer
import com.zomato.reviewsFeed.chooserestaurant.ChooseRestaurantActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CallbackObserverDispatcherTest {

    @Test
    fun theProfilePagesCase8OpensTheRestaurantPickerForAReview() {
        LocalApiServer.start().route("user_profile") { LocalApiServer.Reply(200, """{"header":{"name":"Ann"}}""") }
        val activity = AppLauncher.startScreen("com.application.zomato.user.profile.views.ProfileActivity") as FragmentActivity
        // single() fails unless the screen holds exactly one fragment.
        val page = activity.supportFragmentManager.fragments.single() as ProfileFragment

        // The started activity is read straight after this call without idling the looper, so the
        // test expects the start to happen within onChanged.
        CallbackObserverDispatcher(page, 8).onChanged(Unit)

        val started = shadowOf(activity).nextStartedActivity
        assertEquals(ChooseRestaurantActivity::class.java.name, started.component?.className)
        assertEquals(ChooseRestaurantActivity.Target.TARGET_REVIEW, started.getSerializableExtra(ChooseRestaurantActivity.EXTRA_TARGET))
    }
}
