/*
 * Opens the order page for tab "8" while CrystalStandIn has no order for it, waits for the error
 * overlay's try-again button, then adds the order and taps the button. The test checks that
 * loading turns true, that the page text shows the order header, and that exactly two requests
 * reached CrystalStandIn: the failed load and the retry. The activity is destroyed at the end, and
 * CrystalStandIn is reset after each test.
 */
package com.application.zomato.tabbed.home

import android.content.Intent
import android.view.View
import com.application.zomato.AppLauncher
import com.application.zomato.AppLauncher.Companion.idleUntil
import com.application.zomato.R
import com.zomato.crystal.server.CrystalStandIn
import com.zomato.crystal.view.CrystalActivityV2
import com.zomato.crystal.view.CrystalFragmentV2
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class TaggedClickListenerTest {

    @After
    fun tearDown() = CrystalStandIn.reset()

    @Test
    fun theOrderPagesTryAgainFetchesTheOrderThatFailedToLoad() {
        // Started with no orders, so the first load fails and the overlay shows its try-again
        // button.
        CrystalStandIn.start()
        val intent = Intent(RuntimeEnvironment.getApplication(), CrystalActivityV2::class.java)
            .putExtra(CrystalActivityV2.TAB_ID, "8").putExtra(CrystalActivityV2.CRYSTAL_VERSION, CrystalActivityV2.VERSION_V2)
        val controller = Robolectric.buildActivity(CrystalActivityV2::class.java, intent).setup()
        val activity = controller.get()
        val fragment = activity.supportFragmentManager.fragments.single() as CrystalFragmentV2
        val tryAgain = fragment.overlay!!.findViewById<View>(R.id.nitro_overlay_refresh)!!
        // idleUntil returns whether the button became shown before it gave up.
        assertTrue(idleUntil { tryAgain.isShown })

        // The order is added only after the failure, so only the retry can receive it.
        CrystalStandIn.orders["8"] = """{"order_details":{"tab_id":"8"},"header_data":{"title":{"text":"Order from Cafe 8"}}}"""
        tryAgain.performClick()

        // Loading is set as soon as the tap happens, before any looper work runs.
        assertEquals(true, fragment.viewModel!!.loadingLiveData.value?.data)
        assertTrue(idleUntil { AppLauncher.describeScreen(activity).contains("Order from Cafe 8") })
        assertEquals(2, CrystalStandIn.requests.size)
        // Closed, it hears no other test's refresh events.
        controller.pause().stop().destroy()
    }
}
