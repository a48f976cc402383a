/*
 * Walks a single CrystalFragmentV3VMImpl through a chain of fetches against CrystalStandIn, each
 * numbered by the running request count. The chain runs two failures, then a failure in
 * picture-in-picture, then successes that correct a timer, try to fetch the rider asset and
 * schedule the next poll. fetch(count) triggers a refresh and waits until the server has seen that
 * many requests and the refreshing state is false, so each step begins after the previous one has
 * settled. Event names are collected through an OrderTrackingSDK handler and asset downloads
 * through a server route. tearDown resets CrystalStandIn and turns the shared picture-in-picture
 * preference back off.
 */
package com.zomato.crystal.v3.viewmodel

import com.application.zomato.AppLauncher
import com.application.zomato.AppLauncher.Companion.idleUntil
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.crystal.init.OrderTrackingSDK
import com.zomato.crystal.repository.CrystalFetcherV2Impl
import com.zomato.crystal.repository.CrystalRepository
import com.zomato.crystal.server.CrystalStandIn
import com.zomato.crystal.util.CrystalCuratorV2Impl
import com.library.zomato.commonskit.localserver.LocalApiServer
import com.zomato.ui.lib.organisms.snippets.timer.type2.TimerSnippetDataType2
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit.SECONDS
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class CrystalResponseMapperTest {

    private val events = CopyOnWriteArrayList<String>()

    @After
    fun tearDown() {
        CrystalStandIn.reset()
        BasePreferencesManager.putBoolean("current_pip_mode", false)
    }

    /**
     * Builds an order with a timer snippet whose title (600) is above its max_time (300), the
     * given rider asset id and a 20 s wait threshold.
     */
    private fun order(riderId: String) = """{"order_details":{"tab_id":"7"},
        "items":[{"layout_config":{"snippet_type":"timer_snippet_type_2"},
                  "snippet_data":{"timer_data":{"title":{"text":"600"},"max_time":300}}}],
        "theme_data":{"rider_asset":{"id":"$riderId","url":"assets/$riderId.zip"}},
        "state_config":{"mqtt_config":{"crystal_wait_threshold":20}}}"""

    @Test
    fun errorsShowTheOverlayAndReportOnceAndSuccessCorrectsTheTimerFetchesTheRiderAndPolls() {
        OrderTrackingSDK.init(object : OrderTrackingSDK.ClientHandler() {
            override fun trackCrystalEvent(eventName: String, vararg values: String?) { events.add(eventName) }
        })
        val server = CrystalStandIn.start()
        val downloads = CopyOnWriteArrayList<String>()
        // Records each request for the bike asset and answers 404, so that download always fails.
        server.route("assets/bike.zip") { downloads.add(it.path); LocalApiServer.Reply(404) }
        AppLauncher.setOnline(true)
        val vm = CrystalFragmentV3VMImpl("7", CrystalRepository(CrystalFetcherV2Impl()), CrystalCuratorV2Impl(), null, "test",
            null, null, null, null)
        vm.crystalProtocol.value = "v16"
        fun fetch(count: Int) {
            vm.getCrystalData(false, null)
            // The request count alone could match before the answer is handled. The refreshing
            // state going false shows the answer was handled.
            assertTrue(idleUntil { CrystalStandIn.requests.size == count && vm.getRefreshingStateLiveData().value == false })
        }

        CrystalStandIn.failWith = 500
        fetch(1)
        // The first failure shows the error overlay, type 1.
        assertEquals(1, vm.showCrystal.value?.overlayType)
        fetch(2)
        // Two failures produce one failure event, so the failure is reported only once.
        assertEquals(1, events.count { it == "O2CrystalAPIFailure" })
        // In picture-in-picture no error overlay shows.
        BasePreferencesManager.putBoolean("current_pip_mode", true)
        // Clears the earlier error overlay so the check below sees only what this fetch posts.
        vm.showCrystal.value = null
        fetch(3)
        // The loading state's loader overlay may or may not land before the error (posted values
        // coalesce); the error overlay (type 1) must not show.
        assertTrue(vm.showCrystal.value?.overlayType != 1)

        CrystalStandIn.failWith = null
        // An asset id containing ../ has to be reported as Track3DRiderInvalidAssetId rather than
        // downloaded.
        CrystalStandIn.orders["7"] = order("../outside")
        fetch(4)
        val timer = vm.crystalResponseLiveData.value!!.items!![0].snippetData as TimerSnippetDataType2
        // The title 600 comes back as 300, capped at max_time.
        assertEquals("300", timer.timerData?.title?.text)
        assertTrue(idleUntil { "Track3DRiderInvalidAssetId" in events })

        CrystalStandIn.orders["7"] = order("bike")
        fetch(5)
        assertTrue(idleUntil { "Track3DRiderErrorWhileDownloading" in events })
        // Only the bike asset was requested. The ../outside id caused no download.
        assertEquals(listOf("assets/bike.zip"), downloads)

        // The wait threshold (20 s) schedules the next poll.
        ShadowLooper.idleMainLooper(20, SECONDS)
        // The scheduled poll is the sixth request.
        assertTrue(idleUntil { CrystalStandIn.requests.size == 6 })
        // After the poll, exactly one pending poll is tracked, not one per fetch.
        assertEquals(1, vm.pollTrackingData.size)
    }
}
