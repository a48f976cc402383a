/*
 * Opens ExperiencePageActivity with an init model for event 9, and checks that the close button in
 * the page fragment's header finishes the activity.
 */
package com.application.zomato.activities

import android.content.Intent
import com.zomato.dining.experiences.ExperiencePageActivity
import com.zomato.dining.experiences.ExperiencePageFragment
import com.zomato.dining.experiences.ExperiencePageInitModel
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ViewClickDispatcherTest {

    @Test
    fun theExperiencePagesCloseButtonClosesItsScreen() {
        val intent = Intent(RuntimeEnvironment.getApplication(), ExperiencePageActivity::class.java)
            .putExtra("init_model", ExperiencePageInitModel(hashMapOf("event_id" to "9")))
        val activity = Robolectric.buildActivity(ExperiencePageActivity::class.java, intent).setup().get()
        // single() fails if the activity holds no ExperiencePageFragment or more than one.
        val page = activity.supportFragmentManager.fragments.filterIsInstance<ExperiencePageFragment>().single()
        page.binding.headerIcons.closeButton.performClick()
        // isFinishing is read straight after the click without idling the looper, so the close has
        // to take effect immediately.
        assertTrue(activity.isFinishing)
    }
}
