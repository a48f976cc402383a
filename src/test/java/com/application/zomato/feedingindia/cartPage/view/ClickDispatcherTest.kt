/*
 * Adds DrawerFragment with a header whose bottom button carries a text and a deeplink action, then
 * taps that button. It checks two effects: DrawerTracker records the button text as its latest
 * click, and the activity starts an intent whose data is the deeplink.
 */
package com.application.zomato.feedingindia.cartPage.view

import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.application.zomato.R
import com.application.zomato.tabbed.data.HeaderData
import com.application.zomato.tabbed.data.HeaderDataProvider
import com.application.zomato.user.drawer.DrawerFragment
import com.application.zomato.user.drawer.tracking.DrawerTracker
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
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
class ClickDispatcherTest {

    @Test
    fun theDrawerHeadersBottomButtonPostsItsActionAndTracksItsTextThroughCase5() {
        val button = ButtonData("Join Gold", clickAction = ActionItemData("deeplink", DeeplinkActionData("https://app.example/gold")))
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The header reaches the fragment only through HeaderDataProvider, and the bottom button
        // comes from it.
        val fragment = DrawerFragment.newInstance(HeaderDataProvider(HeaderData(TextData("Asha"), bottomButton = button)))
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val header = fragment.requireView().findViewById<LinearLayout>(R.id.drawer_header)!!

        (header.getChildAt(header.childCount - 1) as TextView).performClick()
        // Idling lets work posted by the tap run before the tracker and the started intent are
        // read.
        ShadowLooper.idleMainLooper()
        assertEquals("Join Gold", DrawerTracker.clicks.last())
        // The started intent's data string must equal the deeplink in the button's action.
        assertEquals("https://app.example/gold", shadowOf(activity).nextStartedActivity.dataString)
    }
}
