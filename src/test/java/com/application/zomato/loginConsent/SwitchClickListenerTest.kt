/*
 * Checks that tapping the drawer header runs the header image's click action. A DrawerFragment is
 * built with a header whose image holds a deeplink action. It is added to a bare FragmentActivity,
 * and a click on drawer_header must start an activity whose data is that deeplink's URL.
 */
package com.application.zomato.loginConsent

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.application.zomato.R
import com.application.zomato.tabbed.data.HeaderData
import com.application.zomato.tabbed.data.HeaderDataProvider
import com.application.zomato.user.drawer.DrawerFragment
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.data.action.DeeplinkActionData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class SwitchClickListenerTest {

    @Test
    fun theDrawerHeaderOpensTheProfileThroughCase2() {
        val profile = ActionItemData("deeplink", DeeplinkActionData("https://app.example/profile"))
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = DrawerFragment.newInstance(HeaderDataProvider(HeaderData(TextData("Asha"), TextData("View profile"), ImageData(clickAction = profile))))
        // commitNow adds the fragment synchronously, so requireView works on the next line.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

        // The !! fails the test at once if the layout has no drawer_header view.
        fragment.requireView().findViewById<View>(R.id.drawer_header)!!.performClick()
        // Idling runs anything the click posted before the started activity is read.
        ShadowLooper.idleMainLooper()
        // The deeplink's URL must arrive as the data of the started intent.
        assertEquals("https://app.example/profile", shadowOf(activity).nextStartedActivity.dataString)
    }
}
