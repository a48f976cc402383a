/*
 * Robolectric tests that open CrystalActivityV2 with a tab id and a source in its intent. Before
 * each launch they start CrystalStandIn, set the app online and register an order JSON from test
 * resources under that tab id. Each test builds the activity through setup() and waits with
 * idleUntil for the screen text or for started intents. It then checks what was fetched or
 * launched, and finally drives the lifecycle to destroy. tearDown resets CrystalStandIn after
 * every test, so one test's orders and recorded requests never reach the next.
 */
package com.zomato.crystal.view

import android.content.Intent
import android.view.View
import com.application.zomato.AppLauncher
import com.application.zomato.AppLauncher.Companion.idleUntil
import com.application.zomato.AppLauncher.Companion.tapText
import com.zomato.android.zcommons.referralScratchCard.view.DetailedScratchCardActivityV2
import com.zomato.commons.events.Event
import com.zomato.commons.events.EventBus
import com.zomato.crystal.data.CrystalRefreshEvent
import com.zomato.crystal.server.CrystalStandIn
import java.util.concurrent.TimeUnit.SECONDS
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import com.zomato.crystal.v3.views.CrystalFragmentV3
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CrystalActivityV2Test {

    /**
     * JUnit runs this after every test, whether it passed or failed, so the statically reached
     * orders and requests are cleared each time.
     */
    @After
    fun tearDown() = CrystalStandIn.reset()

    @Test
    fun thePageHostsTheTrackingScreenWhichFetchesTheOrderItsIntentNames() {
        CrystalStandIn.start()
        AppLauncher.setOnline(true)
        // The README's example order.
        CrystalStandIn.orders["7"] = javaClass.getResource("/examples/crystal_order.json")!!.readText()
        val intent = Intent(RuntimeEnvironment.getApplication(), CrystalActivityV2::class.java)
            .putExtra(CrystalActivityV2.TAB_ID, "7").putExtra(CrystalActivityV2.SOURCE, "home")
        val controller = Robolectric.buildActivity(CrystalActivityV2::class.java, intent).setup()
        val activity = controller.get()
        assertTrue(idleUntil { AppLauncher.describeScreen(activity).contains("Order from Cafe 7") })
        // With no CRYSTAL_VERSION extra the activity hosts exactly one fragment, a
        // CrystalFragmentV3; single() fails if there are none or several.
        assertTrue(activity.supportFragmentManager.fragments.single() is CrystalFragmentV3)
        // The first recorded request carries the intent's TAB_ID extra as its tab_id parameter.
        assertEquals("7", CrystalStandIn.requests.first().params["tab_id"])

        // A refresh event fetches the order again; the order's polling interval (5 s) polls while
        // the screen shows, and no more once it is destroyed.
        fun fetchesAfter(step: () -> Unit): Boolean {
            // The sleep and the idle let earlier work settle before the count is read, so that
            // only a fetch caused by step raises it.
            Thread.sleep(300)
            ShadowLooper.idleMainLooper()
            val before = CrystalStandIn.requests.size
            step()
            // Passes only if at least one more request is recorded after step runs.
            return idleUntil { CrystalStandIn.requests.size > before }
        }
        assertTrue(fetchesAfter { EventBus.post(Event<Unit>(CrystalRefreshEvent)) })
        // Advancing the main looper by 5 seconds reaches the poll the order's 5 s interval
        // scheduled, so that poll's fetch is counted.
        assertTrue(fetchesAfter { ShadowLooper.idleMainLooper(5, SECONDS) })
        controller.pause().stop().destroy()
        val afterDestroy = CrystalStandIn.requests.size
        // Sixty seconds of looper time would hold twelve 5 s polls if polling were still running;
        // the sleep gives any such fetch time to be recorded before the count is compared.
        ShadowLooper.idleMainLooper(60, SECONDS)
        Thread.sleep(300)
        assertEquals(afterDestroy, CrystalStandIn.requests.size)
    }

    @Test
    fun aSnippetsScratchCardActionOpensTheCardAndItsCallActionDials() {
        CrystalStandIn.start()
        AppLauncher.setOnline(true)
        // The README's example: two timers that have run out, whose finish actions run as the page shows them.
        CrystalStandIn.orders["9"] = javaClass.getResource("/examples/crystal_actions.json")!!.readText()
        val intent = Intent(RuntimeEnvironment.getApplication(), CrystalActivityV2::class.java)
            .putExtra(CrystalActivityV2.TAB_ID, "9").putExtra(CrystalActivityV2.SOURCE, "home")
        val controller = Robolectric.buildActivity(CrystalActivityV2::class.java, intent).setup()
        val activity = controller.get()
        val started = mutableListOf<Intent>()
        assertTrue(idleUntil {
            // generateSequence pulls nextStartedActivity until it returns null, so each pass
            // drains every intent started so far into started; the wait ends once two have been
            // gathered.
            generateSequence { shadowOf(activity).nextStartedActivity }.forEach { started += it }
            started.size >= 2
        })
        // single() fails unless exactly one started intent names DetailedScratchCardActivityV2.
        val card = started.single { it.component?.className == DetailedScratchCardActivityV2::class.java.name }
        // The default of 0 makes a missing id extra fail the assertion.
        assertEquals(7, card.getIntExtra("id", 0))
        assertEquals("tel:5550100", started.single { it.action == Intent.ACTION_DIAL }.data.toString())
        // Closed, it hears no other test's refresh events.
        controller.pause().stop().destroy()
    }

    @Test
    fun aRowsScratchCardButtonOpensTheCardAndAnotherRowsCallButtonDials() {
        CrystalStandIn.start()
        AppLauncher.setOnline(true)
        // The README's example: two type-34 rows, whose buttons open a scratch card and call the rider.
        CrystalStandIn.orders["11"] = javaClass.getResource("/examples/crystal_rows.json")!!.readText()
        val intent = Intent(RuntimeEnvironment.getApplication(), CrystalActivityV2::class.java)
            .putExtra(CrystalActivityV2.TAB_ID, "11").putExtra(CrystalActivityV2.SOURCE, "home")
        val controller = Robolectric.buildActivity(CrystalActivityV2::class.java, intent).setup()
        val activity = controller.get()
        // tapText returns the intent the tap started; the !! turns a null result into a test
        // failure.
        val card = tapText(activity, "Open reward")!!
        assertEquals(DetailedScratchCardActivityV2::class.java.name, card.component?.className)
        assertEquals(4418, card.getIntExtra("id", 0))
        // The second tap is on a different row, and it yields its own intent.
        val call = tapText(activity, "Call rider")!!
        assertEquals(Intent.ACTION_DIAL, call.action)
        assertEquals("tel:5550111", call.data.toString())
        controller.pause().stop().destroy()
    }
}
