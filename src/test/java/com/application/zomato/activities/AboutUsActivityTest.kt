/*
 * Covers the home drawer's path to the about screen, the about screen's legal links into
 * WebViewActivity, WebViewActivity with no page, and CartItemViewHolder's on-time-or-free button.
 * The last test installs a tracking provider on AtomicInit, which is static state, so the After
 * method clears it for later tests.
 */
package com.application.zomato.activities

import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import com.application.zomato.AppLauncher
import com.application.zomato.R
import com.application.zomato.tabbed.home.HomeActivity
import com.library.zomato.ordering.data.OnTimeOrFree
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartItemViewHolder
import com.zomato.android.zcommons.webview.ui.WebViewActivity
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.init.AtomicInit
import com.zomato.ui.atomiclib.init.providers.AtomicProviderHolder
import com.zomato.ui.atomiclib.uitracking.TrackingProvider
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

@RunWith(RobolectricTestRunner::class)
class AboutUsActivityTest {

    @After
    fun clearTracking() {
        // Without this reset, the recording provider would stay installed and receive tracking
        // from tests that run later.
        AtomicInit.providerHolder = null
    }

    @Test
    fun theDrawersAboutRowOpensTheAboutScreen() {
        val home = AppLauncher.startScreen("") as HomeActivity
        val menu = home.getHomeBinding().homeDrawer.requireViewById<LinearLayout>(R.id.drawer_menu)
        // The about row is expected as the fourth child of drawer_menu, so reordering the drawer
        // changes which row this taps.
        menu.getChildAt(3).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val next = shadowOf(home).nextStartedActivity
        // Resolving through the package manager compares the activity that would handle the
        // intent, whatever form the intent takes.
        assertEquals(AboutUsActivity::class.java.name, RuntimeEnvironment.getApplication().packageManager.resolveActivity(next, 0)!!.activityInfo.name)
    }

    @Test
    fun aLegalLinkOpensInTheWebViewUnderItsTitle() {
        // The deep link goes through startScreen, which hands a router page's link on to the
        // screen it starts.
        val about = AppLauncher.startScreen("zomato://aboutus")
        about.requireViewById<View>(R.id.about_privacy).performClick()
        val intent = shadowOf(about).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, intent.component!!.className)
        // Only the path suffix is checked, so the URL's host is not pinned by this test.
        assertTrue(intent.getStringExtra(WebViewActivity.EXTRA_URL)!!.endsWith("/privacy"))
        assertEquals("Privacy policy", intent.getStringExtra(WebViewActivity.EXTRA_TITLE))

        val web = Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get()
        // With a URL the web view stays open, which contrasts with the next test.
        assertFalse(web.isFinishing)
    }

    @Test
    fun theWebViewWithoutAPageCloses() {
        // Frames is given null and a title, so the intent carries no page.
        val intent = WebViewActivity.Frames(RuntimeEnvironment.getApplication(), null, "Nothing")
        // Without a page, the activity is expected to be finishing as soon as setup completes.
        assertTrue(Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get().isFinishing)
    }

    @Test
    fun theOnTimeOrFreeButtonTracksTheTapAndHandsOnItsAction() {
        val tracked = mutableListOf<Pair<Any?, String>>()
        // The provider records each event as a data and event-name pair, which the assertions
        // below compare.
        AtomicInit.providerHolder = object : AtomicProviderHolder {
            override fun getTrackingProvider(): TrackingProvider = object : TrackingProvider {
                override fun trackEvent(data: Any?, eventName: String) {
                    tracked += data to eventName
                }
            }
        }
        val actions = mutableListOf<ActionItemData>()
        val context = RuntimeEnvironment.getApplication()
        // A plain View is enough for the item view because only bindOnTimeOrFree is exercised; the
        // callbacks other than the bottom-right button do nothing.
        val holder = CartItemViewHolder(View(context), object : CartItemViewHolder.CartItemClickCallback {
            override fun onBottomRightButtonClicked(actionItemData: ActionItemData) {
                actions += actionItemData
            }

            override fun onClickChangeFreeDishButton(actionItemData: ActionItemData?) = Unit
            override fun onImageClick(orderItem: OrderItem?, position: Int) = Unit
            override fun onActionClicked() = Unit
        })
        val action = ActionItemData("deeplink")
        val button = ButtonData(text = "Know more", clickAction = action)
        val buttonView = View(context)
        // bindOnTimeOrFree is expected to put the click handling for the container's right button
        // onto buttonView.
        holder.bindOnTimeOrFree(OnTimeOrFree.BottomContainer(rightButton = button), buttonView)
        buttonView.performClick()
        assertEquals(listOf(action), actions)
        // One tap gives one action handed on and one "tap" event whose data is the ButtonData
        // itself.
        assertEquals(listOf<Pair<Any?, String>>(button to "tap"), tracked)

        // A button without an action is not tappable.
        val bare = View(context)
        holder.bindOnTimeOrFree(OnTimeOrFree.BottomContainer(rightButton = ButtonData(text = "Info")), bare)
        // performClick returns false when no click listener is set, so a button without an action
        // gets no listener at all.
        assertFalse(bare.performClick())
        // The count is still one, from the first button only.
        assertEquals(1, actions.size)
    }
}
