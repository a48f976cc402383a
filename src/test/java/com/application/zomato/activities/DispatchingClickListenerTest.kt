/*
 * Opens the about screen through its deep link and checks that the about_us row starts
 * WebViewActivity with a URL ending in /about and the title About us.
 */
package com.application.zomato.activities

import android.view.View
import com.application.zomato.AppLauncher
import com.application.zomato.R
import com.zomato.android.zcommons.webview.ui.WebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DispatchingClickListenerTest {

    @Test
    fun theAboutScreensAboutUsRowOpensTheAboutUsPage() {
        val about = AppLauncher.startScreen("zomato://aboutus")
        about.requireViewById<View>(R.id.about_us).performClick()
        // nextStartedActivity gives the intent the click started; if no activity had been started,
        // the component access below would fail.
        val intent = shadowOf(about).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, intent.component!!.className)
        assertTrue(intent.getStringExtra(WebViewActivity.EXTRA_URL)!!.endsWith("/about"))
        assertEquals("About us", intent.getStringExtra(WebViewActivity.EXTRA_TITLE))
    }
}
