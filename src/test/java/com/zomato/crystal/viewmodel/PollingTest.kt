/*
 * Robolectric test of the polling in CrystalFragmentV2VMImpl, driven by the main looper clock.
 * viewModel builds the view model over a CrystalRepository with CrystalFetcherV2Impl, makes the
 * first refreshData call and waits for crystalResponseLiveData, so each check starts after the
 * first fetch. tick advances the main looper by a number of milliseconds and runs any poll that
 * falls due. pollDataTracking grows only when a poll actually fetches, while
 * CrystalStandIn.requests records each network call.
 */
package com.zomato.crystal.viewmodel

import com.application.zomato.AppLauncher
import com.application.zomato.AppLauncher.Companion.idleUntil
import com.zomato.crystal.repository.CrystalFetcherV2Impl
import com.zomato.crystal.repository.CrystalRepository
import com.zomato.crystal.server.CrystalStandIn
import com.zomato.crystal.util.CrystalCuratorV2Impl
import java.util.concurrent.TimeUnit.MILLISECONDS
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class PollingTest {

    @After
    fun tearDown() = CrystalStandIn.reset()

    private fun viewModel(tabId: String) = CrystalFragmentV2VMImpl(
        tabId, CrystalRepository(CrystalFetcherV2Impl()), CrystalCuratorV2Impl(), null, "test", null, null, null, null
    ).also {
        // The order returned by this first fetch decides through its mqtt_config whether a poll is
        // scheduled at all.
        it.refreshData(true, null)
        assertTrue(idleUntil { it.crystalResponseLiveData.value != null })
    }

    private fun tick(millis: Long) = ShadowLooper.idleMainLooper(millis, MILLISECONDS)

    @Test
    fun eachTickRefetchesOnlyWhenOnlineAndUnblockedAndTheNextWaitsRetryTimeDiffTimesTheMultiplier() {
        CrystalStandIn.start()
        CrystalStandIn.orders["7"] = """{"order_details":{"tab_id":"7","status":"preparing"},
            "state_config":{"mqtt_config":{"retry_time_diff":5}}}"""
        CrystalStandIn.orders["8"] = """{"order_details":{"tab_id":"8"}}"""
        AppLauncher.setOnline(true)
        val vm = viewModel("7")
        // With a multiplier of 1, the wait is 5 s × 1, which is 5000 ms.
        assertEquals(1, vm.retryMultiplier)

        // At 4999 ms the poll is one millisecond short of due; tick(1) reaches 5000 and runs it.
        tick(4999)
        assertEquals(0, vm.pollDataTracking.size)
        tick(1)
        assertEquals(1, vm.pollDataTracking.size)
        assertTrue(idleUntil { CrystalStandIn.requests.size == 2 })
        // Request 0 was the first fetch; request 1 is the poll's, tagged MQTT_POLLING.
        assertEquals("MQTT_POLLING", CrystalStandIn.requests[1].params["source"])

        // Blocked or offline, a tick fetches nothing but the ticks go on.
        vm.isRefreshBlocked = true
        // Ticks at 10 s (blocked) and 15 s (offline) fetch nothing, leaving the count at 1; only
        // the tick at 20 s, once online, adds the second.
        tick(5000)
        vm.isRefreshBlocked = false
        AppLauncher.setOnline(false)
        tick(5000)
        assertEquals(1, vm.pollDataTracking.size)
        AppLauncher.setOnline(true)
        tick(5000)
        assertEquals(2, vm.pollDataTracking.size)

        // Without an MQTT config no poll is scheduled.
        val unconfigured = viewModel("8")
        // A full minute passes with no poll, because order 8 has no state_config.
        tick(60_000)
        assertTrue(unconfigured.pollDataTracking.isEmpty())
        vm.stopPolling()
    }
}
