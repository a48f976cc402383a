/*
 * Checks that Robolectric creates the manifest's application as ZomatoApp.instance, and that
 * AppLauncher.startScreen with an empty string opens HomeActivity with a home_title reading Home.
 */
package com.application.zomato

import com.application.zomato.app.ZomatoApp
import com.application.zomato.tabbed.home.HomeActivity
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Test
    fun startsTheManifestsApplicationAndShowsTheHomeScreen() {
        val app = RuntimeEnvironment.getApplication()
        assertSame(app, ZomatoApp.instance)
        // A blank launch string takes startScreen's launcher-intent branch, which also waits for
        // the home layout to finish loading.
        val activity = AppLauncher.startScreen("")
        assertTrue(activity is HomeActivity)
        assertTrue(AppLauncher.describeScreen(activity).contains("#home_title \"Home\""))
    }
}
