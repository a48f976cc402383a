/*
 * Robolectric test of CrystalActivityV2 launched with VERSION_V2, which hosts CrystalFragmentV2.
 * The inline order sets retry_time_diff to 60 in its MQTT config. The test checks four things in
 * turn: the first request, a fetch after a local broadcast and after each of two EventBus events,
 * what happens after 10 and after 31 minutes hidden, and that 60 s polling ends with the screen.
 * fetchesAfter counts CrystalStandIn.requests before and after a step to tell whether that step
 * caused a fetch.
 */
package com.zomato.crystal.view

import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.application.zomato.AppLauncher
import com.application.zomato.AppLauncher.Companion.idleUntil
import com.zomato.commons.events.Event
import com.zomato.commons.events.EventBus
import com.zomato.crystal.data.CrystalRefreshEvent
import com.zomato.crystal.data.OrderStatusUpdateEvent
import com.zomato.crystal.server.CrystalStandIn
import java.time.Duration
import java.util.concurrent.TimeUnit.SECONDS
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowSystemClock

@RunWith(RobolectricTestRunner::class)
class CrystalFragmentV2Test {

    @After
    fun tearDown() = CrystalStandIn.reset()

    @Test
    fun theV2ScreenFetchesItsOrderRefreshesOnBroadcastEventsAndALongAbsenceAndStopsPollingWhenDestroyed() {
        CrystalStandIn.start()
        AppLauncher.setOnline(true)
        // The header title is the text the screen is waited on, and retry_time_diff 60 sets the
        // polling interval checked at the end.
        CrystalStandIn.orders["7"] = """{"order_details":{"tab_id":"7"},"header_data":{"title":{"text":"Order from Cafe 7"}},
            "state_config":{"mqtt_config":{"retry_time_diff":60}}}"""
        val intent = Intent(RuntimeEnvironment.getApplication(), CrystalActivityV2::class.java)
            .putExtra(CrystalActivityV2.TAB_ID, "7").putExtra(CrystalActivityV2.SOURCE, "home")
            .putExtra(CrystalActivityV2.CRYSTAL_VERSION, CrystalActivityV2.VERSION_V2)
        val controller = Robolectric.buildActivity(CrystalActivityV2::class.java, intent).setup()
        val activity = controller.get()
        assertTrue(idleUntil { AppLauncher.describeScreen(activity).contains("Order from Cafe 7") })
        assertTrue(activity.supportFragmentManager.fragments.single() is CrystalFragmentV2)
        // Exactly one request has been made so far, and it carries the intent's SOURCE extra as
        // its source parameter.
        assertEquals("home", CrystalStandIn.requests.single().params["source"])

        fun fetchesAfter(step: () -> Unit): Boolean {
            // Running pending main-thread work first lets earlier fetches be counted in before.
            ShadowLooper.idleMainLooper()
            val before = CrystalStandIn.requests.size
            step()
            return idleUntil { CrystalStandIn.requests.size > before }
        }
        assertTrue(fetchesAfter { LocalBroadcastManager.getInstance(activity).sendBroadcast(Intent("action_refresh_crystal")) })
        assertTrue(fetchesAfter { EventBus.post(Event<Unit>(CrystalRefreshEvent)) })
        assertTrue(fetchesAfter { EventBus.post(Event<Unit>(OrderStatusUpdateEvent)) })
        // Hidden for 10 minutes it shows what it had; for over 30 it fetches the order again.
        controller.stop()
        // ShadowSystemClock moves the clock the fragment reads while it is stopped, so the restart
        // sees 10 minutes gone.
        ShadowSystemClock.advanceBy(Duration.ofMinutes(10))
        var before = CrystalStandIn.requests.size
        controller.start()
        Thread.sleep(300)
        ShadowLooper.idleMainLooper()
        assertEquals(before, CrystalStandIn.requests.size)
        // Stop, advance and start run together as one step, so the fetch is credited to the
        // restart after 31 minutes.
        assertTrue(fetchesAfter { controller.stop(); ShadowSystemClock.advanceBy(Duration.ofMinutes(31)); controller.start() })

        // Polling (every 60 s, from the order's MQTT config) stops with the screen. The wait is long enough that no poll
        // falls within the steps above, whose waits move the test clock: a poll's fetch still on its way would count as one.
        assertTrue(fetchesAfter { ShadowLooper.idleMainLooper(60, SECONDS) })
        controller.pause().stop().destroy()
        before = CrystalStandIn.requests.size
        // 120 s covers two 60 s polling intervals; neither may add a request after destroy.
        ShadowLooper.idleMainLooper(120, SECONDS)
        Thread.sleep(300)
        assertFalse(CrystalStandIn.requests.size > before)
    }
}
