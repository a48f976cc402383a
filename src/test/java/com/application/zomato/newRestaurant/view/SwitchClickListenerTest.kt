package com.application.zomato.newRestaurant.view

import android.content.Intent
import com.application.zomato.AppLauncher.Companion.idleUntil
import com.zomato.android.zcommons.genericlisting.server.GenericListingStandIn
import com.zomato.android.zcommons.genericlisting.server.GenericListingStandIn.Answer.Page
import com.zomato.dining.experiences.ExperiencePageActivity
import com.zomato.dining.experiences.ExperiencePageFragment
import com.zomato.dining.experiences.ExperiencePageInitModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SwitchClickListenerTest {

    @After
    fun tearDown() = GenericListingStandIn.reset()

    @Test
    fun experienceHeaderIconRunsItsActionAndTheCollapsedBarHidesTheHeader() {
        GenericListingStandIn.serve("fetchExperiencePage", Page("""{"header":{"navigation_actions":{"icons":[{"code":"e900",
            "click_action":{"type":"deeplink","data":{"url":"https://example.com/share"}}}]}}}"""))
        val intent = Intent(RuntimeEnvironment.getApplication(), ExperiencePageActivity::class.java)
            .putExtra("init_model", ExperiencePageInitModel(hashMapOf("event_id" to "9")))
        val activity = Robolectric.buildActivity(ExperiencePageActivity::class.java, intent).setup().visible().get()
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<ExperiencePageFragment>().single()
        val icons = fragment.binding.toolbar.llIcons
        idleUntil { icons.childCount == 1 }

        icons.getChildAt(0).performClick() // SwitchClickListener, case 11
        assertEquals("https://example.com/share", shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.dataString)

        val appbar = fragment.binding.appbar
        AppBarOffsetListener(fragment, 3).onOffsetChanged(appbar, -appbar.totalScrollRange)
        assertEquals(0f, fragment.headerLayout!!.alpha)
        assertEquals(1f, fragment.binding.toolbarLayout.collapsedBackground.alpha)
    }
}
