package com.zomato.crystal.view

import android.content.Intent
import com.application.zomato.AppLauncher
import com.application.zomato.AppLauncher.Companion.idleUntil
import com.zomato.crystal.server.CrystalStandIn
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

    @After
    fun tearDown() = CrystalStandIn.reset()

    @Test
    fun thePageHostsTheTrackingScreenWhichFetchesTheOrderItsIntentNames() {
        CrystalStandIn.start()
        // The README's example order.
        CrystalStandIn.orders["7"] = javaClass.getResource("/examples/crystal_order.json")!!.readText()
        val intent = Intent(RuntimeEnvironment.getApplication(), CrystalActivityV2::class.java)
            .putExtra(CrystalActivityV2.TAB_ID, "7").putExtra(CrystalActivityV2.SOURCE, "home")
        val activity = Robolectric.buildActivity(CrystalActivityV2::class.java, intent).setup().get()
        assertTrue(idleUntil { AppLauncher.describeScreen(activity).contains("Order from Cafe 7") })

        assertTrue(activity.supportFragmentManager.fragments.single() is CrystalFragmentV3)
        assertEquals("7", CrystalStandIn.requests.first().params["tab_id"])
    }
}
