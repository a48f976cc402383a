/*
 * Opens the tracking screen for tab 7 with CrystalStandIn serving the order, then checks how its
 * fragment handles a call action and a mask_call action. The call dials its number at once. The
 * masked call first sends getMaskedNumber with the phone and entity type, then dials the number
 * from the reply. CrystalStandIn is reset after each test.
 */
package com.library.zomato.ordering.crystalrevolution.util

import android.content.Intent
import com.application.zomato.AppLauncher.Companion.idleUntil
import com.library.zomato.ordering.crystalrevolution.data.interactions.MaskCallAction
import com.zomato.crystal.server.CrystalStandIn
import com.zomato.crystal.view.CrystalActivityV2
import com.zomato.crystal.view.CrystalFragmentV2
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.data.action.CallAction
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
class CrystalActionItemsResolverTest {

    @After
    fun tearDown() = CrystalStandIn.reset()

    @Test
    fun theTrackingScreenDialsACallAndAMaskedNumberFromTheServer() {
        CrystalStandIn.start()
        // The order JSON for tab 7 carries only its tab_id, which is enough for the screen to
        // open.
        CrystalStandIn.orders["7"] = """{"order_details":{"tab_id":"7"}}"""
        CrystalStandIn.maskedNumber = "08011112222"
        val intent = Intent(RuntimeEnvironment.getApplication(), CrystalActivityV2::class.java)
            .putExtra(CrystalActivityV2.TAB_ID, "7").putExtra(CrystalActivityV2.SOURCE, "home")
            .putExtra(CrystalActivityV2.CRYSTAL_VERSION, CrystalActivityV2.VERSION_V2)
        // setup takes the activity through create, start and resume, so its single fragment is
        // attached before any action is sent.
        val controller = Robolectric.buildActivity(CrystalActivityV2::class.java, intent).setup()
        val activity = controller.get()
        val fragment = activity.supportFragmentManager.fragments.single() as CrystalFragmentV2

        fragment.handleActionItem(ActionItemData("call", CallAction("9876543210")))
        // nextStartedActivity consumes the call intent, so the later check sees only the masked
        // call's intent.
        assertEquals("tel:9876543210", shadowOf(activity).nextStartedActivity.data.toString())

        fragment.handleActionItem(ActionItemData("mask_call", MaskCallAction("7", "9876543210", "rider")))
        // The masked number arrives asynchronously. Peeking waits without consuming the intent
        // that the next line reads.
        assertTrue(idleUntil { shadowOf(activity).peekNextStartedActivity() != null })
        assertEquals("tel:08011112222", shadowOf(activity).nextStartedActivity.data.toString())
        // The last recorded request must carry the masked call's number as phone_str and its
        // entity as entity_type.
        val request = CrystalStandIn.requests.last()
        assertEquals("getMaskedNumber", request.path)
        assertEquals("9876543210", request.params["phone_str"])
        assertEquals("rider", request.params["entity_type"])
        // Destroyed, the screen leaves the event bus (a later test's refresh events are its own).
        controller.pause().stop().destroy()
    }
}
