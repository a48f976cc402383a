package com.zomato.dining.experiences

import android.content.Intent
import android.view.View
import com.application.zomato.AppLauncher.Companion.idleUntil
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
        return activity.supportFragmentManager.fragments.filterIsInstance<ExperiencePageFragment>().single()
    }

    @Test
    fun aPageWithoutBottomBarHidesItAndAFailureShowsTheError() {
        GenericListingStandIn.serve("fetchExperiencePage", Page("{}"))
        val binding = open().binding
        idleUntil { binding.overlay.data.overlayType == 0 }
        assertEquals(View.GONE, binding.bottomContainerLayout.visibility)
        assertEquals(View.GONE, binding.shimmerView.visibility)

        GenericListingStandIn.serve("fetchExperiencePage", Page("<html>"))
        val failed = open().binding
        idleUntil { failed.overlay.data.overlayType == 1 }
        assertEquals(View.VISIBLE, failed.overlay.requireViewById<View>(com.application.zomato.R.id.nitro_overlay_refresh).visibility)
    }
}
