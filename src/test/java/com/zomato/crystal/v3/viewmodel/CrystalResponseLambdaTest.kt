/*
 * Checks that one successful order fetch through CrystalFragmentV3VMImpl fills its LiveData and
 * reports analytics events to the client handler. It covers spacing, map data and visibility, the
 * footer, the overlay and the global map smoothing flag. The test registers an event-recording
 * handler with OrderTrackingSDK, serves order 7 from CrystalStandIn and builds the view model on
 * the real repository, fetcher and curator. It then calls getCrystalData and waits for the
 * response before draining the main looper.
 */
package com.zomato.crystal.v3.viewmodel

import com.application.zomato.AppLauncher
import com.application.zomato.AppLauncher.Companion.idleUntil
import com.application.zomato.R
import com.zomato.crystal.init.OrderTrackingSDK
import com.zomato.crystal.repository.CrystalFetcherV2Impl
import com.zomato.crystal.repository.CrystalRepository
import com.zomato.crystal.server.CrystalStandIn
import com.zomato.crystal.util.CrystalCuratorV2Impl
import com.zomato.crystal.util.MapSmoothingHelper
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class CrystalResponseLambdaTest {

    @After
    fun tearDown() = CrystalStandIn.reset()

    @Test
    fun aGoodAnswerFillsTheMapFooterAndSpacingAndReportsTheRidersPing() {
        // A CopyOnWriteArrayList tolerates additions from other threads while the test reads it.
        val events = CopyOnWriteArrayList<String>()
        OrderTrackingSDK.init(object : OrderTrackingSDK.ClientHandler() {
            override fun trackCrystalEvent(eventName: String, vararg values: String?) { events.add(eventName) }
        })
        CrystalStandIn.start()
        AppLauncher.setOnline(true)
        CrystalStandIn.orders["7"] = """{"order_details": {"tab_id": "7"}, "state_config": {"crystal_type": "v17"},
            "map_data": {"anchor_height": 0.6, "should_smoothen_map": true,
                         "rider_details": {"latitude": 12.9, "longitude": 77.6, "tracking_data": {"ping_id": "p1"}}},
            "footer_data": {"image": {"url": "footer.png"}}}"""
        // The view model runs on the real repository, fetcher and curator, so the answer goes
        // through the full parsing path.
        val vm = CrystalFragmentV3VMImpl("7", CrystalRepository(CrystalFetcherV2Impl()), CrystalCuratorV2Impl(), null, "test",
            null, null, null, null)

        vm.getCrystalData(true, null)
        assertTrue(idleUntil { vm.crystalResponse.value != null })
        // Some values are posted after crystalResponse is set, and idling the main looper delivers
        // them before the checks.
        ShadowLooper.idleMainLooper()

        assertEquals(R.dimen.sushi_spacing_base, vm.spacingDimen.value)
        assertEquals(0.6, vm.mapDataLiveData.value?.anchorHeight)
        assertEquals(Pair(false, true), vm.mapVisibilityLiveData.value?.data)
        // MapSmoothingHelper's flag is read statically and follows should_smoothen_map in the
        // answer.
        assertTrue(MapSmoothingHelper.shouldSmoothenMap)
        assertEquals("footer.png", vm.footerLiveData.value?.imageData?.url)
        assertEquals(0, vm.overlayLiveData.value?.overlayType)
        // The handler collects only event names, so other events may occur too. These three just
        // have to be among them.
        assertTrue("O2CrystalLoad" in events && "O2CrystalPingStatus" in events && "O2CrystalCheckpoint" in events)
    }
}
