/*
 * Opens the order screen for a tab id served by the local order server and waits for the header
 * title to show. It then runs UiUpdateRunnable with a tooltip. It checks that a popup with the
 * tooltip's text is showing and that dismissing it hides the container. Before each test the
 * server is started and the app is set online; after each test the server is reset.
 */
package com.application.zomato.tabbed.fragment

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.application.zomato.AppLauncher
import com.application.zomato.AppLauncher.Companion.idleUntil
import com.zomato.crystal.data.TooltipData
import com.zomato.crystal.server.CrystalStandIn
import com.zomato.crystal.v3.views.CrystalFragmentV3
import com.zomato.crystal.view.CrystalActivityV2
import com.zomato.ui.atomiclib.data.text.TextData
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class UiUpdateRunnableTest {

    @Before
    fun setUp() {
        CrystalStandIn.start()
        AppLauncher.setOnline(true)
    }

    @After
    fun tearDown() = CrystalStandIn.reset()

    @Test
    fun theOrderPagesTooltipShowsOnItsContainerAndClosingItHidesTheContainer() {
        // The reply's tab_id matches the intent's TAB_ID, so the screen loads this order.
        CrystalStandIn.orders["7"] = """{"order_details": {"tab_id": "7"}, "header_data": {"title": {"text": "Order from Cafe 7"}}}"""
        val intent = Intent(RuntimeEnvironment.getApplication(), CrystalActivityV2::class.java).putExtra(CrystalActivityV2.TAB_ID, "7")
        val controller = Robolectric.buildActivity(CrystalActivityV2::class.java, intent).setup()
        val activity = controller.get()
        assertTrue(idleUntil { AppLauncher.describeScreen(activity).contains("Order from Cafe 7") })
        // Flushes work posted after the title appeared, so the fragment's views are in place
        // before they are read.
        ShadowLooper.idleMainLooper()
        val fragment = activity.supportFragmentManager.fragments.single() as CrystalFragmentV3
        val container = fragment.pillWrapper!!
        // The anchor and the container are the same view, so the effect of dismissing can be read
        // straight off it.
        fragment.tooltipAnchor = container
        fragment.tooltipContainer = container

        // run() is called directly on the test thread instead of being posted.
        UiUpdateRunnable(4, fragment, TooltipData(TextData("Share your order"))).run()

        // The most recently shown popup in the application, which here is the tooltip.
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        assertTrue(popup.isShowing)
        assertEquals("Share your order", (popup.contentView as TextView).text.toString())
        popup.dismiss()
        assertEquals(View.GONE, container.visibility)
        // Closed, it hears no other test's refresh events.
        controller.pause().stop().destroy()
    }
}
